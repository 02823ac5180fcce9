/*
 * Declares the mod's items as static RegistryObject handles on a DeferredRegister bound to the
 * llpswhyrz namespace. Each handle is paired with a supplier that builds the item. Class
 * initialization runs the register calls in field order, but that only queues the suppliers. The
 * register method then attaches ITEMS to a Forge event bus, and Forge runs each supplier once when
 * the item registry event fires. Most entries build a mod item class from fresh properties. Two
 * build spawn eggs for ModEntity types, and eight build ArmorItem helmets and chestplates from
 * ModArmorMaterials.
 */
package com.quavetec.hyrz.item;

import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.item.armor.ModArmorMaterials;
import com.quavetec.hyrz.item.items.BelowExaminationScrollItem;
import com.quavetec.hyrz.item.items.BingLiangPillItem;
import com.quavetec.hyrz.item.items.CenterExaminationScrollItem;
import com.quavetec.hyrz.item.items.ChakraPillItem;
import com.quavetec.hyrz.item.items.ClayBirdActionItem;
import com.quavetec.hyrz.item.items.ClayBirdNotActionItem;
import com.quavetec.hyrz.item.items.ClayBomb;
import com.quavetec.hyrz.item.items.ClayExplosionJutsuBookItem;
import com.quavetec.hyrz.item.items.DayuSpiralPillItem;
import com.quavetec.hyrz.item.items.DefaultFireBallJutsuBookItem;
import com.quavetec.hyrz.item.items.DefaultSummonJutsuBookItem;
import com.quavetec.hyrz.item.items.DefaultTeleportationJutsuBookItem;
import com.quavetec.hyrz.item.items.DefaultWaterBallJutsuBookItem;
import com.quavetec.hyrz.item.items.DivinityJutsuBookItem;
import com.quavetec.hyrz.item.items.ExplosiveKunaiItem;
import com.quavetec.hyrz.item.items.FlyingLightningGodJutsuBookItem;
import com.quavetec.hyrz.item.items.FlyingLightningGodKunaiItem;
import com.quavetec.hyrz.item.items.GetUchihaTalentItem;
import com.quavetec.hyrz.item.items.GoldCoinItem;
import com.quavetec.hyrz.item.items.HealingJutsuBookItem;
import com.quavetec.hyrz.item.items.HuoXianFengBookItem;
import com.quavetec.hyrz.item.items.JiuWeiDropItem;
import com.quavetec.hyrz.item.items.KunaiItem;
import com.quavetec.hyrz.item.items.KunaiScrollItem;
import com.quavetec.hyrz.item.items.KylinJutsuBookItem;
import com.quavetec.hyrz.item.items.MonthlyReadingJutsuBookItem;
import com.quavetec.hyrz.item.items.OtherBodyJutsuBookItem;
import com.quavetec.hyrz.item.items.QianShouTalentItem;
import com.quavetec.hyrz.item.items.ReplaceBodyJutsuBookItem;
import com.quavetec.hyrz.item.items.ShadowNinjaExaminerItem;
import com.quavetec.hyrz.item.items.SharinganEvolveItem;
import com.quavetec.hyrz.item.items.SilverCoinItem;
import com.quavetec.hyrz.item.items.SixWayModeJutsuBookItem;
import com.quavetec.hyrz.item.items.SixWayStickItem;
import com.quavetec.hyrz.item.items.SmokeShellItem;
import com.quavetec.hyrz.item.items.SoilFlowWallJutsuBookItem;
import com.quavetec.hyrz.item.items.SpareBodyJutsuBookItem;
import com.quavetec.hyrz.item.items.SpiralPillShurikenItem;
import com.quavetec.hyrz.item.items.SpiralPillShurikenJutsuBookItem;
import com.quavetec.hyrz.item.items.SpiralPillsItem;
import com.quavetec.hyrz.item.items.SpiralPillsJutsuBookItem;
import com.quavetec.hyrz.item.items.SusanooJutsuBookItem;
import com.quavetec.hyrz.item.items.TaskItem;
import com.quavetec.hyrz.item.items.TheArtOfHangingJutsuBookItem;
import com.quavetec.hyrz.item.items.ThousandBirdItem;
import com.quavetec.hyrz.item.items.ThousandBirdsFlowJutsuBookItem;
import com.quavetec.hyrz.item.items.UltralightJutsuBookItem;
import com.quavetec.hyrz.item.items.UpExaminationScrollItem;
import com.quavetec.hyrz.item.items.WaterSharkJutsuBookItem;
import com.quavetec.hyrz.item.items.WaterWalkJutsuBookItem;
import com.quavetec.hyrz.item.items.WeightedRockJutsuBookItem;
import com.quavetec.hyrz.item.items.WindShearJutsuBookItem;
import com.quavetec.hyrz.item.items.WoodHumanJutsuBookItem;
import com.quavetec.hyrz.item.items.WoodHumanThornItem;
import com.quavetec.hyrz.item.items.XieLunYanDropItem;
import com.quavetec.hyrz.item.items.XuanWoTalentItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state, so every handle is shared process-wide and is filled in by Forge rather
 * than by this class. Calling get() on a handle before the item registry event has run fails
 * instead of returning an item.
 */
public class ModItem {
	
	/**
	 * A second deferred register, typed for CreativeModeTab entries and keyed to the same
	 * llpswhyrz namespace as ITEMS, kept separate because each DeferredRegister targets exactly
	 * one registry.
	 */
	public static final DeferredRegister<CreativeModeTab> ITEM_TABS = DeferredRegister.create(Registries.f_279569_,
			"llpswhyrz");
	/**
	 * 物品注册类
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister
			.create(ForgeRegistries.ITEMS, "llpswhyrz");
	
	/****************普通物品**************************/
	public static final RegistryObject<Item> BAIJUE_EGG = ITEMS.register("baijue_egg",
			() -> new ForgeSpawnEggItem(ModEntity.BAIJUEENTITY, 0xffffff, 0xffffff,
					new Item.Properties()));
	/**
	 * Both spawn eggs receive the entity holder from ModEntity rather than a resolved entity type,
	 * so the type is looked up only when the egg needs it. Passing 0xffffff for both colours makes
	 * the egg's base and its spots the same white.
	 */
	public static final RegistryObject<Item> NINJA_NPC_EGG = ITEMS.register("ninja_npc_egg",
			() -> new ForgeSpawnEggItem(ModEntity.NINJANPCENTITY, 0xffffff, 0xffffff,
					new Item.Properties()));
	/**
	 * The string is the registry path, so this item's id is llpswhyrz:jiuwei_dropitem. Models,
	 * language keys and saved stacks look items up by that id, not by the Java field name, so
	 * renaming the string orphans existing stacks and assets.
	 */
	public static final RegistryObject<Item> JIUWEI_DROPITEM = ITEMS.register("jiuwei_dropitem",
			()->new JiuWeiDropItem(new Item.Properties()));
	/**
	 * Every supplier builds its own new Item.Properties, because Properties setters change the
	 * object they are called on. A single shared instance would let a setter applied for one entry
	 * also affect the others.
	 */
	public static final RegistryObject<Item>KUNAIITEM = ITEMS.register("kunaiitem", ()->new KunaiItem(new Item.Properties()));
	/**
	 * KUNAISCROLLITEM, SPIRALPILLSITEM, DayuSpiralPillItem and SpiralPillShurikenItem are the only
	 * entries whose properties get m_41487_(1) before construction. Every other entry is built
	 * from unmodified properties.
	 */
	public static final RegistryObject<Item>KUNAISCROLLITEM = ITEMS.register("kunaiscrollitem",()->new KunaiScrollItem(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item>WOODHUMANTHORN = ITEMS.register("woodhumanthornitem", ()->new WoodHumanThornItem(new Item.Properties()));
	
	/**
	 * Registry paths need not match field names. This one is explosivekunaitem, and a later book
	 * is registered as flying_lightning_godutsu, so always match assets or commands against the
	 * string, never the field.
	 */
	public static final RegistryObject<Item>EXPLOSIVEKUNAIITEM=ITEMS.register("explosivekunaitem", ()->new ExplosiveKunaiItem(new Item.Properties()));
	public static final RegistryObject<Item>BINGLIANGPILLITEM=ITEMS.register("bingliangpillitem",()->new BingLiangPillItem(new Item.Properties()));
	public static final RegistryObject<Item>CHAKRAPILLITEM= ITEMS.register("chakrapillitem",()->new ChakraPillItem(new Item.Properties()));
	public static final RegistryObject<Item>SPIRALPILLSITEM= ITEMS.register("spiralpillsitem",()->new SpiralPillsItem(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item>FLYINGLIGHTNINGGODKUNAI = ITEMS.register("flyinglightninggodkunaiitem",()->new FlyingLightningGodKunaiItem(new Item.Properties()));
	public static final RegistryObject<Item>THOUSANDBIRDITEM=ITEMS.register("thousandbirditem", ()->new ThousandBirdItem(new Item.Properties()));
	public static final RegistryObject<Item>SMOKESHELLITEM=ITEMS.register("smokeshellitem",()->new SmokeShellItem(new Item.Properties()));
	/**
	 * The jutsu book entries from here to WATERWALKJUTSUBOOKITEM each map one registry path to one
	 * book class. Adding a book needs one import, one field and a path not yet used in ITEMS,
	 * because DeferredRegister rejects a name registered twice.
	 */
	public static final RegistryObject<Item>KYLINJUTSUBOOKITEM=ITEMS.register("kylinjutsubookitem",()->new KylinJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> OTHERBODYJUTSUBOOKITEM=ITEMS.register("otherbodyjutsubookitem",()->new OtherBodyJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> SIXWAYMODEJUTSUBOOKITEM=ITEMS.register("sixwaymodejutsubookitem", ()->new SixWayModeJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> HEALINGJUTSUBOOKITEM=ITEMS.register("healingjutsubookitem", ()->new HealingJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> SOILFLOWWALLJUTSUBOOKITEM=ITEMS.register("soilflowwaljutsubookitem", ()->new SoilFlowWallJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> SPAREBODYJUTSUBOOKITEM=ITEMS.register("sparebodyjutsubookitem", ()->new SpareBodyJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> SPIRALPILLSHURIKENJUTSUBOOKITEM=ITEMS.register("spiralpillshurikenjutsubookitem", ()->new SpiralPillShurikenJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> THOUSANDBIRDSFLOWJUTSUBOOKITEM=ITEMS.register("thousandbirdsflowjutsubookitem", ()->new ThousandBirdsFlowJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> ULTRALIGHTJUTSUBOOKITEM=ITEMS.register("ultralightjutsubookitem", ()->new UltralightJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> WATERSHARKJUTSUBOOKITEM=ITEMS.register("watersharkjutsubookitem", ()->new WaterSharkJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> WEIGHTEDROCKJUTSUBOOKITEM=ITEMS.register("weightedrockjutsubookitem", ()->new WeightedRockJutsuBookItem(new Item.Properties()));
	/**
	 * From here on, several fields share the simple name of the class they construct. Inside the
	 * lambda, new WindShearJutsuBookItem(...) still names the class, because a type is expected
	 * after new. Code elsewhere that reads ModItem.WindShearJutsuBookItem gets the RegistryObject.
	 */
	public static final RegistryObject<Item> WindShearJutsuBookItem=ITEMS.register("windshearjutsubookitem",()->new WindShearJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> ClayExplosionJutsuBookItem=ITEMS.register("clayexplosionjutsubookitem", ()->new ClayExplosionJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> SpiralPillsJutsuBookItem=ITEMS.register("spiralpillsjutsubookitem", ()->new SpiralPillsJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> TheArtOfHangingJutsuBookItem=ITEMS.register("theartofhangingjutsubookitem",()->new TheArtOfHangingJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> MonthlyReadingJutsuBookItem=ITEMS.register("monthlyreadingjutsubookitem", ()->new MonthlyReadingJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> DivinityJutsuBookItem=ITEMS.register("divinityjutsubookitem",()->new DivinityJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> SusanooJutsuBookItem=ITEMS.register("susanoojutsubookitem", ()->new SusanooJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> FlyingLightningGodJutsuBookItem=ITEMS.register("flying_lightning_godutsu",()-> new FlyingLightningGodJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> WOODHUMANJUTSUBOOKITEM=ITEMS.register("woodhumanjutsubookitem", ()->new WoodHumanJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> DEFAULTWATERBALLJUTSUBOOKITEM=ITEMS.register("defaultwaterballjutsubookitem", ()->new DefaultWaterBallJutsuBookItem(new Item.Properties()));	
	public static final RegistryObject<Item> DEFAULTFIREBALLJUTSUBOOKITEM=ITEMS.register("defaultfireballjutsubookitem", ()->new DefaultFireBallJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> DEFAULTSUMMONJUTSUBOOKITEM=ITEMS.register("defaultsummonjutsubookitem", ()->new DefaultSummonJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> DEFAULTTELEPORTATIONJUTSUBOOKITEM=ITEMS.register("defaultteleportationjutsubookitem", ()->new DefaultTeleportationJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> REPLACEBODYJUTSUBOOKITEM=ITEMS.register("replacebodyjutsubookitem", ()->new ReplaceBodyJutsuBookItem(new Item.Properties()));
	public static final RegistryObject<Item> WATERWALKJUTSUBOOKITEM=ITEMS.register("waterwalkjutsubookitem",()->new WaterWalkJutsuBookItem(new Item.Properties()));

	public static final RegistryObject<Item> SIXWAYSTICKITEM=ITEMS.register("sixwaystick",()->new SixWayStickItem(new Item.Properties()));
	
	/**
	 * Each entry gets its own item instance from its own supplier. Two ids built from one class
	 * are therefore still distinct items, and their stacks never merge.
	 */
	public static final  RegistryObject<Item> SILVERCOINITEM=ITEMS.register("silvercoinitem",()->new SilverCoinItem(new Item.Properties()));
	public static final  RegistryObject<Item> GOLDCOINITEM=ITEMS.register("goldcoinitem",()->new GoldCoinItem(new Item.Properties()));
	public static final  RegistryObject<Item> COPPERCOINITEM=ITEMS.register("coppercoinitem",()->new GoldCoinItem(new Item.Properties()));
	public static final RegistryObject<Item> TASKITEM=ITEMS.register("taskitem", ()->new TaskItem(new Item.Properties()));
	
	/**
	 * The four examination scrolls are distinct ids. The last one, shadowexaminationscroll, is
	 * built from ShadowNinjaExaminerItem rather than from a class ending in ScrollItem.
	 */
	public static final RegistryObject<Item> CENTEREXAMINATIONSCROLL=ITEMS.register("centerexaminationscroll", ()->new  CenterExaminationScrollItem(new Item.Properties()));
	public static final RegistryObject<Item> BELOWEXAMINATIONSCROLL=ITEMS.register("belowexaminationscroll", ()->new BelowExaminationScrollItem(new Item.Properties()));
	public static final RegistryObject<Item> UPEXAMINATIONSCROLL=ITEMS.register("upexaminationscroll",()->new UpExaminationScrollItem(new Item.Properties()));
	public static final RegistryObject<Item> SHADOWEXAMINATIONSCROLL=ITEMS.register("shadowexaminationscroll",()->new ShadowNinjaExaminerItem(new Item.Properties()));
	
	public static final RegistryObject<Item> XIELUNYANDROPITEM=ITEMS.register("xielunyan_drop", ()->new XieLunYanDropItem(new Item.Properties()));

	public static final RegistryObject<Item> HUOXIANFENGBOOKITEM=ITEMS.register("huoxianfengbookitem",()->new HuoXianFengBookItem(new Item.Properties()));
	/**
	 * These talent, sharingan and clay entries are all built from default properties, so their
	 * behaviour lives entirely in their own classes. Changing an effect means editing that class,
	 * not this registration.
	 */
	public static final RegistryObject<Item> GetUchihaTalentItem=ITEMS.register("getuchihatalentitem",()->new GetUchihaTalentItem(new Item.Properties()));
	public static final RegistryObject<Item> QianShouTalentItem=ITEMS.register("qianshoutalentitem",()->new QianShouTalentItem(new Item.Properties()));
	public static final RegistryObject<Item> XuanWoTalentItem=ITEMS.register("xuanwotalentitem",()->new XuanWoTalentItem(new Item.Properties()));
	public static final RegistryObject<Item> SharinganEvolveItem=ITEMS.register("sharingan_evolve_item",()->new SharinganEvolveItem(new Item.Properties()));
	public static final RegistryObject<Item> ClayBirdNotActionItem=ITEMS.register("clay_bird_not_action_item",()->new ClayBirdNotActionItem(new Item.Properties()));
	public static final RegistryObject<Item> ClayBirdActionItem=ITEMS.register("clay_bird_action_item",()->new ClayBirdActionItem(new Item.Properties()));
	public static final RegistryObject<Item> ClayBomb=ITEMS.register("clay_bomb",()->new ClayBomb(new Item.Properties()));
	public static final RegistryObject<Item> DayuSpiralPillItem=ITEMS.register("dayuspiralpillitem",()->new DayuSpiralPillItem(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> SpiralPillShurikenItem=ITEMS.register("spiralpillshurikenitem",()->new SpiralPillShurikenItem(new Item.Properties().m_41487_(1)));

	/**
	 * Each ArmorItem takes a material from ModArmorMaterials and a slot from ArmorItem.Type. The
	 * material supplies the durability and defence figures, while the type decides which equipment
	 * slot the piece fits, here the head.
	 */
	public static final RegistryObject<Item> HEADBAND_BLUE = ITEMS.register("headband_blue",
			() -> new ArmorItem(ModArmorMaterials.BLUEHEADBAND, ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<Item> HEADBAND_BLACK = ITEMS.register("headband_black",
			() -> new ArmorItem(ModArmorMaterials.BLACKHEADBAND, ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<Item> HEADBAND_RED = ITEMS.register("headband_red",
			() -> new ArmorItem(ModArmorMaterials.REDHEADBAND, ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<Item> HEADBAND_ERDAI = ITEMS.register("headhand_erdai",
			() -> new ArmorItem(ModArmorMaterials.ERDAIHEADBAND, ArmorItem.Type.HELMET, new Item.Properties()));
	
	/**
	 * The chestplates reuse the four headband materials with ArmorItem.Type.CHESTPLATE. Their
	 * chest-slot values are therefore read from the same materials the helmets use, and changing a
	 * material alters both pieces.
	 */
	public static final RegistryObject<Item> CHESTPLATE_GREEN = ITEMS.register("chestplate_green",
			() -> new ArmorItem(ModArmorMaterials.BLUEHEADBAND, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<Item> CHESTPLATE_BLACK = ITEMS.register("chestplate_black",
			() -> new ArmorItem(ModArmorMaterials.BLACKHEADBAND, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<Item> CHESTPLATE_RED = ITEMS.register("chestplate_red",
			() -> new ArmorItem(ModArmorMaterials.REDHEADBAND, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<Item> CHESTPLATE_ERDAI = ITEMS.register("chestplate_erdai",
			() -> new ArmorItem(ModArmorMaterials.ERDAIHEADBAND, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	
	
	/**************************方块物品**************************/
	/*** 引线*/
	public static RegistryObject<Item> DETONATORITEM;
	/*信箱*/
	public static RegistryObject<Item> LETTERBOXBLOCK;
	
	/**
	 * 物品注册需要装载到事件总线
	 * 
	 * @param eventBus
	 */
	public static void register(IEventBus eventBus) {
		// Attaching ITEMS to the mod event bus is what makes Forge run the queued suppliers. This
		// must happen during mod construction, before the registry event fires, or none of the
		// handles above are ever filled.
		ITEMS.register(eventBus);
	}
}
