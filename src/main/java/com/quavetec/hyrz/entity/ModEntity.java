/*
 * Declares the mod's entity types as RegistryObject fields on one DeferredRegister in the
 * llpswhyrz namespace, and supplies attribute sets for the types that have them. Each field is
 * created during class initialization, mostly through the private register helper, which gives the
 * registry a supplier that finishes the builder only when the registry asks for that entry.
 * register(IEventBus) attaches the register to a bus, and until that happens none of the fields
 * receives a value. addAttributes calls get() on fields, so it only works once registration has
 * filled them.
 */
package com.quavetec.hyrz.entity;

import com.quavetec.hyrz.entity.entities.biology.BaiJueEntity;
import com.quavetec.hyrz.entity.entities.biology.BelowNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.biology.CenterNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.biology.NinjaNPCEntity;
import com.quavetec.hyrz.entity.entities.biology.OtherBodyEntity;
import com.quavetec.hyrz.entity.entities.biology.ShadowNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.biology.SpareBodyEntity;
import com.quavetec.hyrz.entity.entities.biology.UpNinjaExaminerEntity;
import com.quavetec.hyrz.entity.entities.block.SoilFlowWallBlockEntity;
import com.quavetec.hyrz.entity.entities.item.ExplosiveKunaiEntity;
import com.quavetec.hyrz.entity.entities.item.FlyingLightningGodKunaiEntity;
import com.quavetec.hyrz.entity.entities.item.KunaiEntity;
import com.quavetec.hyrz.entity.entities.item.WoodHumanThornEntity;
import com.quavetec.hyrz.entity.entities.jutsu.ClayBird;
import com.quavetec.hyrz.entity.entities.jutsu.DefaultFireBallEntity;
import com.quavetec.hyrz.entity.entities.jutsu.DefaultWaterBallEntity;
import com.quavetec.hyrz.entity.entities.jutsu.HealingJutsuEntity;
import com.quavetec.hyrz.entity.entities.jutsu.HuoXianFengEntity;
import com.quavetec.hyrz.entity.entities.jutsu.KylinJutsuEntity;
import com.quavetec.hyrz.entity.entities.jutsu.RasenganShurikenBallEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SharkJutsuEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SpiralPillShurikenEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade2Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade3Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade4Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooRopeEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooWeaknessEntity;
import com.quavetec.hyrz.entity.entities.jutsu.WindShearEntity;
import com.quavetec.hyrz.entity.entities.jutsu.WoodHumanEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntity
{

    /**
     * The builder itself is built here during class initialization, but m_20712_(key) runs inside
     * the supplier, only when the deferred registry fills this entry. The same key is both the
     * registry path under llpswhyrz and the argument to m_20712_. Reusing a key that is already on
     * ENTITIES is rejected by DeferredRegister.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String key, EntityType.Builder<T> builder)
    {
        return ENTITIES.register(key, () -> builder.m_20712_(key));
    }

    /**
     * Until ENTITIES is attached to a bus, none of the RegistryObject fields below gets a value,
     * and calling get() on them fails.
     */
    public static void register(IEventBus eventBus)
    {
        ENTITIES.register(eventBus);
    }

    /**
     * Pairs each listed type with the attribute set from its class's prepareAttributes, finished
     * with m_22265_. Only these fifteen types get attributes from this method, so a new type whose
     * class has prepareAttributes needs its own put call here. Every get() runs inside the event,
     * so the registry must already hold these entries.
     */
    public static void addAttributes(EntityAttributeCreationEvent event)
    {
        event.put(BAIJUEENTITY.get(), BaiJueEntity.prepareAttributes().m_22265_());
        event.put(OTHERBODYENTITY.get(), OtherBodyEntity.prepareAttributes().m_22265_());
        event.put(WOODHUMANENTITY.get(), WoodHumanEntity.prepareAttributes().m_22265_());
        event.put(SHARKJUTSUENTITY.get(), SharkJutsuEntity.prepareAttributes().m_22265_());
        event.put(SPAREBODYENTITY.get(), SpareBodyEntity.prepareAttributes().m_22265_());
        event.put(BELOWNINJAEXAMINERENTITY.get(), BelowNinjaExaminerEntity.prepareAttributes().m_22265_());
        event.put(CENTERNINJAEXAMINERENTITY.get(), CenterNinjaExaminerEntity.prepareAttributes().m_22265_());
        event.put(UPNINJAEXAMINERENTITY.get(), UpNinjaExaminerEntity.prepareAttributes().m_22265_());
        event.put(SHADOWNINJAEXAMINERENTITY.get(), ShadowNinjaExaminerEntity.prepareAttributes().m_22265_());
        event.put(SUSANOO.get(), SusanooEntity.prepareAttributes().m_22265_());
        event.put(SUSANOO2.get(), SusanooGrade2Entity.prepareAttributes().m_22265_());
        event.put(SUSANOO3.get(), SusanooGrade3Entity.prepareAttributes().m_22265_());
        event.put(SUSANOO4.get(), SusanooGrade4Entity.prepareAttributes().m_22265_());
        event.put(NINJANPCENTITY.get(), NinjaNPCEntity.prepareAttributes().m_22265_());
        event.put(CLAYBIRD.get(), ClayBird.prepareAttributes().m_22265_());
    }


    /**
     * Must stay declared above the first RegistryObject field. Static fields initialize in textual
     * order and the register helper reads ENTITIES, so moving it lower would make those calls see
     * null.
     */
    private static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "llpswhyrz");

    /**
     * Each key is the registry path under llpswhyrz and need not match the field name. Renaming a
     * key changes the registered id, so anything stored under the old id no longer resolves.
     */
    public static final RegistryObject<EntityType<WindShearEntity>> WINDSHEARENTITY =
        register("windshear",
            EntityType.Builder.<WindShearEntity>m_20704_(WindShearEntity::new, MobCategory.MISC).m_20699_(1.5F, 1.5F)
                .m_20702_(4).m_20717_(10));

    public static final RegistryObject<EntityType<DefaultFireBallEntity>> DEFAULTFIREBALLENTITY = register(
        "fireball_default",
            EntityType.Builder.<DefaultFireBallEntity> m_20704_(DefaultFireBallEntity::new, MobCategory.MISC).m_20699_(1.0f, 1.0f).m_20702_(4).m_20717_(1));// 客户端追踪距离4,更新间隔1刻.
    
    /**
     * Differs from the fireball only in its 1.5F m_20699_ pair and its m_20717_ of 4.
     */
    public static final RegistryObject<EntityType<DefaultWaterBallEntity>> DEFAULTWATERBALLENTITY = register("waterball_default",
        EntityType.Builder.<DefaultWaterBallEntity> m_20704_(DefaultWaterBallEntity::new, MobCategory.MISC).m_20699_(1.5f, 1.5f).m_20702_(4)
            .m_20717_(4));
    
    public static final RegistryObject<EntityType<SpiralPillShurikenEntity>> SPIRALPILLSHURIKEN = register("spiralpillshuriken",
        EntityType.Builder.<SpiralPillShurikenEntity> m_20704_(SpiralPillShurikenEntity::new, MobCategory.MISC).m_20699_(1.5f, 1.5f).m_20702_(4)
            .m_20717_(1));
    
    public static final RegistryObject<EntityType<HuoXianFengEntity>> HUOXIANFENGENTITY = register("huoxianfeng",
        EntityType.Builder.<HuoXianFengEntity> m_20704_(HuoXianFengEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(5));
    
    // 白绝
    public static final RegistryObject<EntityType<BaiJueEntity>> BAIJUEENTITY = register("baijue",
        EntityType.Builder.<BaiJueEntity> m_20704_(BaiJueEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 2.0F).setTrackingRange(20));

    /**
     * The four examiner types share one shape: MobCategory.MONSTER, the 1.0F and 2.0F m_20699_
     * pair, and Forge's setTrackingRange(20) in place of m_20702_. Each also has a put in
     * addAttributes, so a fifth examiner needs both.
     */
    public static final RegistryObject<EntityType<BelowNinjaExaminerEntity>> BELOWNINJAEXAMINERENTITY = register("belowninjaexaminerentity",
        EntityType.Builder.<BelowNinjaExaminerEntity> m_20704_(BelowNinjaExaminerEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 2.0F).setTrackingRange(20));

    public static final RegistryObject<EntityType<CenterNinjaExaminerEntity>> CENTERNINJAEXAMINERENTITY = register("centerninjaexaminerentity",
        EntityType.Builder.<CenterNinjaExaminerEntity> m_20704_(CenterNinjaExaminerEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 2.0F).setTrackingRange(20));

    public static final RegistryObject<EntityType<UpNinjaExaminerEntity>> UPNINJAEXAMINERENTITY = register("upninjaexaminerentity",
        EntityType.Builder.<UpNinjaExaminerEntity> m_20704_(UpNinjaExaminerEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 2.0F).setTrackingRange(20));

    public static final RegistryObject<EntityType<ShadowNinjaExaminerEntity>> SHADOWNINJAEXAMINERENTITY = register("shadowninjaexaminerentity",
        EntityType.Builder.<ShadowNinjaExaminerEntity> m_20704_(ShadowNinjaExaminerEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 2.0F).setTrackingRange(20));

    /**
     * The kunai-like types from here through EXPLOSIVEKUNAIENTITY use setTrackingRange(8) and no
     * m_20717_ call, so they keep the builder's default for that setting.
     */
    public static final RegistryObject<EntityType<KunaiEntity>> KUNAIENTITY = register("kunai",
        EntityType.Builder.<KunaiEntity> m_20704_(KunaiEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).setTrackingRange(8));

    public static final RegistryObject<EntityType<WoodHumanThornEntity>> WOODHUMANTHORNENTITY = register("woodhumanthorn",
        EntityType.Builder.<WoodHumanThornEntity> m_20704_(WoodHumanThornEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).setTrackingRange(8));

    public static final RegistryObject<EntityType<FlyingLightningGodKunaiEntity>> FLYINGLIGHTNINGGODKUNAIENTITY =
        register("flyinglightninggodkunai",
            EntityType.Builder.<FlyingLightningGodKunaiEntity> m_20704_(FlyingLightningGodKunaiEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F)
                .setTrackingRange(8));

    /**
     * The key is explosivekunaitem, not a name derived from the field, so any lookup by id must
     * use this exact string.
     */
    public static final RegistryObject<EntityType<ExplosiveKunaiEntity>> EXPLOSIVEKUNAIENTITY = register("explosivekunaitem",
        EntityType.Builder.<ExplosiveKunaiEntity> m_20704_(ExplosiveKunaiEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).setTrackingRange(8));

    /**
     * OTHERBODYENTITY and SPAREBODYENTITY are the only CREATURE types here, and both get
     * attributes in addAttributes.
     */
    public static final RegistryObject<EntityType<OtherBodyEntity>> OTHERBODYENTITY = register("otherbody",
        EntityType.Builder.<OtherBodyEntity> m_20704_(OtherBodyEntity::new, MobCategory.CREATURE).m_20699_(1.0F, 2.0F).setTrackingRange(8));

    public static final RegistryObject<EntityType<SpareBodyEntity>> SPAREBODYENTITY = register("sparebodyentity",
        EntityType.Builder.<SpareBodyEntity> m_20704_(SpareBodyEntity::new, MobCategory.CREATURE).m_20699_(1.0F, 2.0F).setTrackingRange(8));

    /**
     * WOODHUMANENTITY is MISC yet has a put in addAttributes, as do SHARKJUTSUENTITY, the Susanoo
     * grades and CLAYBIRD. The category alone does not show whether a type needs a put there.
     */
    public static final RegistryObject<EntityType<WoodHumanEntity>> WOODHUMANENTITY = register("woodhuman",
        EntityType.Builder.<WoodHumanEntity> m_20704_(WoodHumanEntity::new, MobCategory.MISC).m_20699_(3.0F, 15.0F).setTrackingRange(8));

    /**
     * Registered as sharkentity, while the field and class names say SharkJutsu.
     */
    public static final RegistryObject<EntityType<SharkJutsuEntity>> SHARKJUTSUENTITY = register("sharkentity",
        EntityType.Builder.<SharkJutsuEntity> m_20704_(SharkJutsuEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).setTrackingRange(50));
    
    /**
     * Besides the five types at the top, this is the only type built through the helper that calls
     * m_20702_ and m_20717_ rather than setTrackingRange.
     */
    public static final RegistryObject<EntityType<HealingJutsuEntity>> HEALINGJUTSUENTITY = register("healingjutsuentity",
        EntityType.Builder
        .<HealingJutsuEntity> m_20704_(HealingJutsuEntity::new, MobCategory.MISC)
        .m_20699_(0.5F, 0.5F)
        .m_20702_(4)
        .m_20717_(1));
    
    /**
     * The four Susanoo grades are separate types, each with its own put in addAttributes; SUSANOO4
     * is declared further down beside the other range-100 types.
     */
    public static final RegistryObject<EntityType<SusanooEntity>> SUSANOO = register("susanoo",
        EntityType.Builder.<SusanooEntity> m_20704_(SusanooEntity::new, MobCategory.MISC).m_20699_(3.0F, 3.0F).setTrackingRange(50));
    
    public static final RegistryObject<EntityType<SusanooGrade2Entity>> SUSANOO2 = register("susanoo2",
        EntityType.Builder.<SusanooGrade2Entity> m_20704_(SusanooGrade2Entity::new, MobCategory.MISC).m_20699_(4.0F, 10.0F).setTrackingRange(50));

    public static final RegistryObject<EntityType<SusanooGrade3Entity>> SUSANOO3 = register("susanoo3",
        EntityType.Builder.<SusanooGrade3Entity> m_20704_(SusanooGrade3Entity::new, MobCategory.MISC).m_20699_(4.0F, 12.0F).setTrackingRange(50));
    
    
    /**
     * NINJANPCENTITY is the only AMBIENT type.
     */
    public static final RegistryObject<EntityType<NinjaNPCEntity>> NINJANPCENTITY = register("ninja_npc",
        EntityType.Builder.<NinjaNPCEntity> m_20704_(NinjaNPCEntity::new, MobCategory.AMBIENT).m_20699_(1.0F, 2.0F).setTrackingRange(50));
    
    public static final RegistryObject<EntityType<ClayBird>> CLAYBIRD = register("clay_bird",
        EntityType.Builder.<ClayBird> m_20704_(ClayBird::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).setTrackingRange(50));
    
    /**
     * SUSANOOROPEENTITY and SUSANOOWEAKNESSENTITY have no put in addAttributes.
     */
    public static final RegistryObject<EntityType<SusanooRopeEntity>> SUSANOOROPEENTITY = register("susanoo_rope_entity",
        EntityType.Builder.<SusanooRopeEntity> m_20704_(SusanooRopeEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).setTrackingRange(50));
    
    public static final RegistryObject<EntityType<SusanooWeaknessEntity>> SUSANOOWEAKNESSENTITY = register("susanoo_weakness_entity",
        EntityType.Builder.<SusanooWeaknessEntity> m_20704_(SusanooWeaknessEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).setTrackingRange(50));
    
    /**
     * Its m_20699_ pair of 100.0F and 1.0F has a far larger first value than any other type here.
     * Together with SUSANOO4 and RASENGANSHURIKENBALLENTITY it uses the largest setTrackingRange,
     * 100.
     */
    public static final RegistryObject<EntityType<KylinJutsuEntity>> KYLINJUTSUENTITY = register("kylin_jutsu_entity",
        EntityType.Builder.<KylinJutsuEntity> m_20704_(KylinJutsuEntity::new, MobCategory.MISC).m_20699_(100.0F,1.0F).setTrackingRange(100));
    
    public static final RegistryObject<EntityType<SusanooGrade4Entity>> SUSANOO4 = register("susanoo4",
        EntityType.Builder.<SusanooGrade4Entity> m_20704_(SusanooGrade4Entity::new, MobCategory.MISC).m_20699_(12.0F, 30.0F).setTrackingRange(100));
    
    public static final RegistryObject<EntityType<RasenganShurikenBallEntity>> RASENGANSHURIKENBALLENTITY = register("rasengan_shuriken_ball",
        EntityType.Builder.<RasenganShurikenBallEntity> m_20704_(RasenganShurikenBallEntity::new, MobCategory.MISC).m_20699_(12.0F, 12.0F).setTrackingRange(100));
    
    
    /**
     * Bypasses the helper: the whole builder is made inside the supplier, and it uses m_20702_(10)
     * and m_20717_(1). m_20712_ gets the full llpswhyrz:soilflowwallblockentity string from
     * ResourceLocation.toString() rather than the bare key. The registry entry itself still sits
     * at soilflowwallblockentity in the llpswhyrz namespace, because ENTITIES.register takes the
     * bare key.
     */
    public static final RegistryObject<EntityType<SoilFlowWallBlockEntity>> SOILFLOWWALLBLOCKENTITY = ENTITIES.register("soilflowwallblockentity", () -> EntityType.Builder
        .<SoilFlowWallBlockEntity> m_20704_(SoilFlowWallBlockEntity::new, MobCategory.MISC).m_20699_(1.0f, 1.0f).m_20702_(10).m_20717_(1).m_20712_(new ResourceLocation("llpswhyrz", "soilflowwallblockentity").toString()));
}
