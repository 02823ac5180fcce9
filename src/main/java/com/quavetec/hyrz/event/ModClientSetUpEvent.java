/*
 * Connects the mod's client visuals to Forge's client setup events, and it runs only on the
 * client. Each handler answers one registration event. Entity types are paired with renderer
 * constructors, model layer locations with their layer-definition factories, and particle types
 * with sprite-set providers. Every player renderer skin also gets three extra render layers. The
 * handlers share no state and do not depend on each other, but the .get() calls rely on the
 * ModEntity and ModParticle entries already being registered when Forge fires these events.
 */
package com.quavetec.hyrz.event;

import com.quavetec.hyrz.client.render.model.DefaultWaterBallModel;
import com.quavetec.hyrz.client.render.model.HealingHandModel;
import com.quavetec.hyrz.client.render.model.HuoXianFengModel;
import com.quavetec.hyrz.client.render.model.KylinJutsuEntityModel;
import com.quavetec.hyrz.client.render.model.LeftEyeModel;
import com.quavetec.hyrz.client.render.model.QiuDaoYuRearBodyModel;
import com.quavetec.hyrz.client.render.model.RightEyeModel;
import com.quavetec.hyrz.client.render.model.SixWayModelYiFuModel;
import com.quavetec.hyrz.client.render.model.SusanooRopeModel;
import com.quavetec.hyrz.client.render.model.WindShearEntityModel;
import com.quavetec.hyrz.client.render.render.BaiJueRender;
import com.quavetec.hyrz.client.render.render.ClayBirdRender;
import com.quavetec.hyrz.client.render.render.DefaultFireBallRender;
import com.quavetec.hyrz.client.render.render.DefaultWaterBallRender;
import com.quavetec.hyrz.client.render.render.ExplosiveKunaiRender;
import com.quavetec.hyrz.client.render.render.FlyingLightningGodKunaiRender;
import com.quavetec.hyrz.client.render.render.HealingJutsuEntityRender;
import com.quavetec.hyrz.client.render.render.HuoXianFengRender;
import com.quavetec.hyrz.client.render.render.KunaiRender;
import com.quavetec.hyrz.client.render.render.KylinJutsuEntityRender;
import com.quavetec.hyrz.client.render.render.NinjaExaminerRender;
import com.quavetec.hyrz.client.render.render.NinjaNPCRender;
import com.quavetec.hyrz.client.render.render.OtherBodyRender;
import com.quavetec.hyrz.client.render.render.RasenganShurikenBallEntityRender;
import com.quavetec.hyrz.client.render.render.SharkJutsuRender;
import com.quavetec.hyrz.client.render.render.SoilFlowWallBlockRender;
import com.quavetec.hyrz.client.render.render.SpareBodyRender;
import com.quavetec.hyrz.client.render.render.SpiralPillShurikenRender;
import com.quavetec.hyrz.client.render.render.SusanooRender;
import com.quavetec.hyrz.client.render.render.SusanooRender2;
import com.quavetec.hyrz.client.render.render.SusanooRender3;
import com.quavetec.hyrz.client.render.render.SusanooRender4;
import com.quavetec.hyrz.client.render.render.SusanooRopeRender;
import com.quavetec.hyrz.client.render.render.SusanooWeaknessRender;
import com.quavetec.hyrz.client.render.render.WindShearEntityRender;
import com.quavetec.hyrz.client.render.render.WoodHumanRender;
import com.quavetec.hyrz.client.render.render.WoodHumanThornRender;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.layer.layers.HealingHandLayer;
import com.quavetec.hyrz.layer.layers.SixWayBodyLayer;
import com.quavetec.hyrz.layer.layers.XieLunYanLayer;
import com.quavetec.hyrz.particle.ModParticle;
import com.quavetec.hyrz.particle.particles.DefaultFireParticle;
import com.quavetec.hyrz.particle.particles.ElectricityParticle;
import com.quavetec.hyrz.particle.particles.FireSmokeParticle;
import com.quavetec.hyrz.particle.particles.FlyLightningGodParticle;
import com.quavetec.hyrz.particle.particles.FlyLightningGodParticle1;
import com.quavetec.hyrz.particle.particles.ShockWaveParticle;
import com.quavetec.hyrz.particle.particles.SixWayParticle;

import java.util.List;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this subscriber from loading on a dedicated server, where the renderer, model
 * and particle classes it references are not present.
 */
@Mod.EventBusSubscriber(modid = "llpswhyrz", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientSetUpEvent
{
	/**
	 * Each call passes a constructor reference, not a renderer instance. Forge calls the
	 * constructor later with a renderer context, so no renderer is built while this method runs.
	 */
	@SubscribeEvent
    public static void entityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		//初始化Entity的Render
		event.registerEntityRenderer(ModEntity.WINDSHEARENTITY.get(), WindShearEntityRender::new);
		event.registerEntityRenderer(ModEntity.DEFAULTFIREBALLENTITY.get(), DefaultFireBallRender::new);
		event.registerEntityRenderer(ModEntity.DEFAULTWATERBALLENTITY.get(), DefaultWaterBallRender::new);
		event.registerEntityRenderer(ModEntity.SPIRALPILLSHURIKEN.get(), SpiralPillShurikenRender::new);
		event.registerEntityRenderer(ModEntity.KUNAIENTITY.get(), KunaiRender::new);
		event.registerEntityRenderer(ModEntity.FLYINGLIGHTNINGGODKUNAIENTITY.get(), FlyingLightningGodKunaiRender::new);
		event.registerEntityRenderer(ModEntity.EXPLOSIVEKUNAIENTITY.get(), ExplosiveKunaiRender::new);
		event.registerEntityRenderer(ModEntity.BAIJUEENTITY.get(), BaiJueRender::new);
		event.registerEntityRenderer(ModEntity.OTHERBODYENTITY.get(), OtherBodyRender::new);
		event.registerEntityRenderer(ModEntity.WOODHUMANENTITY.get(), WoodHumanRender::new);
		event.registerEntityRenderer(ModEntity.WOODHUMANTHORNENTITY.get(), WoodHumanThornRender::new);
		event.registerEntityRenderer(ModEntity.SHARKJUTSUENTITY.get(), SharkJutsuRender::new);
		event.registerEntityRenderer(ModEntity.SPAREBODYENTITY.get(), SpareBodyRender::new);
		// Four examiner entity types share NinjaExaminerRender, so any change to that renderer
		// shows up on all four of them.
		event.registerEntityRenderer(ModEntity.BELOWNINJAEXAMINERENTITY.get(), NinjaExaminerRender::new);
		event.registerEntityRenderer(ModEntity.CENTERNINJAEXAMINERENTITY.get(), NinjaExaminerRender::new);
		event.registerEntityRenderer(ModEntity.UPNINJAEXAMINERENTITY.get(), NinjaExaminerRender::new);
		event.registerEntityRenderer(ModEntity.SHADOWNINJAEXAMINERENTITY.get(), NinjaExaminerRender::new);
		event.registerEntityRenderer(ModEntity.HUOXIANFENGENTITY.get(), HuoXianFengRender::new);
		event.registerEntityRenderer(ModEntity.SOILFLOWWALLBLOCKENTITY.get(), SoilFlowWallBlockRender::new);
		event.registerEntityRenderer(ModEntity.HEALINGJUTSUENTITY.get(), HealingJutsuEntityRender::new);
		// The four Susanoo entity types each get their own renderer class rather than sharing one.
		event.registerEntityRenderer(ModEntity.SUSANOO.get(), SusanooRender::new);
		event.registerEntityRenderer(ModEntity.SUSANOO2.get(), SusanooRender2::new);
		event.registerEntityRenderer(ModEntity.SUSANOO3.get(), SusanooRender3::new);
		event.registerEntityRenderer(ModEntity.SUSANOO4.get(), SusanooRender4::new);
		event.registerEntityRenderer(ModEntity.NINJANPCENTITY.get(), NinjaNPCRender::new);
		event.registerEntityRenderer(ModEntity.CLAYBIRD.get(), ClayBirdRender::new);
		event.registerEntityRenderer(ModEntity.SUSANOOROPEENTITY.get(), SusanooRopeRender::new);
		event.registerEntityRenderer(ModEntity.SUSANOOWEAKNESSENTITY.get(), SusanooWeaknessRender::new);
		event.registerEntityRenderer(ModEntity.KYLINJUTSUENTITY.get(), KylinJutsuEntityRender::new);
		event.registerEntityRenderer(ModEntity.RASENGANSHURIKENBALLENTITY.get(), RasenganShurikenBallEntityRender::new);
    }
	
	/**
	 * Pairs each model's LAYER_LOCATION key with its static createBodyLayer supplier. A renderer
	 * or layer that bakes one of these locations needs its matching entry here.
	 */
	@SubscribeEvent
    public static void layerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		//Layer模型注册
		event.registerLayerDefinition(WindShearEntityModel.LAYER_LOCATION, WindShearEntityModel::createBodyLayer);
		event.registerLayerDefinition(DefaultWaterBallModel.LAYER_LOCATION, DefaultWaterBallModel::createBodyLayer);
		event.registerLayerDefinition(QiuDaoYuRearBodyModel.LAYER_LOCATION, QiuDaoYuRearBodyModel::createBodyLayer);
		event.registerLayerDefinition(SixWayModelYiFuModel.LAYER_LOCATION, SixWayModelYiFuModel::createBodyLayer);
		event.registerLayerDefinition(HuoXianFengModel.LAYER_LOCATION, HuoXianFengModel::createBodyLayer);
		event.registerLayerDefinition(LeftEyeModel.LAYER_LOCATION, LeftEyeModel::createBodyLayer);
		event.registerLayerDefinition(RightEyeModel.LAYER_LOCATION, RightEyeModel::createBodyLayer);
		// SusanooRopeModel is registered here and SusanooRopeRender is registered above; the two
		// lists are kept separately and must be updated together when a model is added.
		event.registerLayerDefinition(SusanooRopeModel.LAYER_LOCATION,SusanooRopeModel::createBodyLayer);
		event.registerLayerDefinition(KylinJutsuEntityModel.LAYER_LOCATION,KylinJutsuEntityModel::createBodyLayer);
		// HealingHandModel's definition sits alongside the entity models, although
		// HealingHandLayer is attached to player renderers in addPlayerLayer.
		event.registerLayerDefinition(HealingHandModel.LAYER_LOCATION, HealingHandModel::createBodyLayer);
	}
	
	/**
	 * registerSpriteSet hands each Provider constructor the sprite set loaded for that particle
	 * type. The Provider then uses those sprites when it creates particles of the type.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		//Particle注册
		event.registerSpriteSet(ModParticle.ELECTRICITY_PARTICLE.get(), ElectricityParticle.Provider::new);
        event.registerSpriteSet(ModParticle.SHOCKWAVE_PARTICLE.get(), ShockWaveParticle.Provider::new);
        event.registerSpriteSet(ModParticle.SIXWAY_PARTICLE.get(), SixWayParticle.Provider::new);
        event.registerSpriteSet(ModParticle.DEFAULT_FIRE_PARTICLE.get(), DefaultFireParticle.Provider::new);
        event.registerSpriteSet(ModParticle.FIRE_SMOKE_PARTICLE.get(), FireSmokeParticle.Provider::new);
        // The two fly-lightning-god particle types have separate Provider classes, so each can use
        // its own sprite set and behaviour.
        event.registerSpriteSet(ModParticle.FLY_LIGHTNING_GOD_PARTICLE.get(), FlyLightningGodParticle.Provider::new);
        event.registerSpriteSet(ModParticle.FLY_LIGHTNING_GOD_PARTICLE_1.get(), FlyLightningGodParticle1.Provider::new);
	}

	/**
	 * Runs once the renderers exist, so the player renderer for every skin name can be fetched and
	 * extended.
	 */
	@SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers evt) {
        // Copies the skin names into a List so they can be walked by index; each name is then
        // handled independently by addPlayerLayer.
        List<String> list = evt.getSkins().stream().toList();
        for (int i = 0; i < list.size(); i++) {
            addPlayerLayer(evt, list.get(i));
        }
    }
	
	/**
	 * Looks up the renderer for one skin name and attaches layers only when it is a
	 * PlayerRenderer. Any other renderer, or a missing one, is skipped without error.
	 */
	private static void addPlayerLayer(EntityRenderersEvent.AddLayers evt, String skin) {
        if (evt.getSkin(skin) instanceof PlayerRenderer) {
            PlayerRenderer playerRenderer = (PlayerRenderer) evt.getSkin(skin);
            // Each of the three layers is built with this same renderer as its parent, so every
            // player skin model gets its own copies of SixWayBodyLayer, XieLunYanLayer and
            // HealingHandLayer.
            playerRenderer.m_115326_(new SixWayBodyLayer(playerRenderer));
            playerRenderer.m_115326_(new XieLunYanLayer(playerRenderer));
            playerRenderer.m_115326_(new HealingHandLayer(playerRenderer));
        } 
    }
}
