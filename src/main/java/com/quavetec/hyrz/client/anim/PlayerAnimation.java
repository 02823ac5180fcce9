/*
 * Poses the parts of a player's HumanoidModel for mod actions. checkModAnim is the entry point: it
 * returns at once for anything that is not a Player, derives isNinjaRun
 * (Config.UseNajaRunAnimation on, m_20142_ true, m_6067_ and m_6047_ false) and formedSeal (the
 * synced PLAYER_USE_JUTSU_KEY flag, otherwise a JutsuBookItem in the m_21205_ stack or m_6117_
 * true), then runs handAnim, feetAnim and bodyAnim in that order. preSprintingAnim passes zeros to
 * the same m_104227_ calls on f_102808_ and f_102810_ that bodyAnim fills with offsets, so calling
 * it puts those two parts back to zero.
 */
package com.quavetec.hyrz.client.anim;

import com.quavetec.hyrz.Config;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade2Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade3Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade4Entity;
import com.quavetec.hyrz.entity.entities.jutsu.WoodHumanEntity;
import com.quavetec.hyrz.item.JutsuBookItem;
import com.quavetec.hyrz.item.ModItem;
import com.quavetec.hyrz.publicpool.MixinDataPool;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class PlayerAnimation {

	public static <T extends LivingEntity> void preSprintingAnim(Entity pEntity, HumanoidModel pModel)
	{
		pModel.f_102808_.m_104227_(0, 0f, 0);
		pModel.f_102810_.m_104227_(0, 0f, 0);

	}

	public static <T extends LivingEntity> void checkModAnim(Entity pEntity, HumanoidModel pModel, float pNetHeadYaw, float pHeadPitch)
	{
		if (!(pEntity instanceof Player)) {
			return;
		}
		boolean isNinjaRun = Config.UseNajaRunAnimation && pEntity.m_20142_() && ! pEntity.m_6067_() && ! pEntity.m_6047_(); 

		boolean formedSeal = false;
		Player player = (Player) pEntity;
		SynchedEntityData data = player.m_20088_();
		formedSeal = data.m_135370_(MixinDataPool.PLAYER_USE_JUTSU_KEY);
		if (! formedSeal) {
			formedSeal = player.m_21205_().m_41720_() instanceof JutsuBookItem || player.m_6117_();
		}
		// The two flags are computed once here and passed down, so handAnim and bodyAnim see the
		// same running and seal state in one call.
		handAnim(player, pModel, isNinjaRun, formedSeal, data, pNetHeadYaw, pHeadPitch);
		feetAnim(player, pModel);
		bodyAnim(player, pModel, isNinjaRun, formedSeal, data);

	}

	/**
	 * 身体
	 *
	 * @param <T>
	 * @param player
	 * @param pModel
	 * @param isNinjaRun
	 * @param formedSeal
	 * @param data
	 */
	public static <T extends LivingEntity> void bodyAnim(Player player, HumanoidModel pModel, boolean isNinjaRun, boolean formedSeal, SynchedEntityData data)
	{
		// Reads the flag itself instead of taking it from handAnim; the tilt and the head and body
		// offsets apply whenever the player is running or this flag is set.
		boolean jutsuAnim1 = data.m_135370_(MixinDataPool.PLAYER_USE_JUTSU_ANIM_1);
		if (isNinjaRun || jutsuAnim1)
			pModel.f_102810_.m_171327_(0.5435722f, 0f, 0);
		if (isNinjaRun || jutsuAnim1) {
			// 头部和身体位移
			pModel.f_102808_.m_104227_(0, 2.133333f, -6f);
			pModel.f_102810_.m_104227_(0, 2f, -5.5f);
		}

	}

	/**
	 * 手部动作
	 *
	 * @param <T>
	 * @param player
	 * @param pModel
	 * @param isNinjaRun
	 * @param formedSeal
	 * @param data
	 * @param pNetHeadYaw 头部左右摆动角度
	 * @param pHeadPitch 头部俯仰角度
	 */
	public static <T extends LivingEntity> void handAnim(Player player, HumanoidModel pModel, boolean isNinjaRun, boolean formedSeal, SynchedEntityData data, float pNetHeadYaw, float pHeadPitch)
	{
		boolean jutsuAnim1 = data.m_135370_(MixinDataPool.PLAYER_USE_JUTSU_ANIM_1);
		// True when the m_21205_ stack is either DayuSpiralPillItem or SpiralPillShurikenItem; it
		// selects between the two raised-arm branches below, which are split on f_20911_.
		boolean handHasDayuSpiralPillItem = player.m_21205_().m_150930_(ModItem.DayuSpiralPillItem.get()) || player.m_21205_().m_150930_(ModItem.SpiralPillShurikenItem.get());

		// Only the first matching branch sets arm rotations, so the order is a priority:
		// jutsuAnim1, then formedSeal, healing self, the held pill items, holding SPIRALPILLSITEM
		// or healing others, and last the ninja run.
		if (jutsuAnim1) {
			//新版印悬浮在面前
			pModel.f_102811_.m_171327_(-1.412787f + pModel.f_102808_.f_104203_, -0.3f + pModel.f_102808_.f_104204_, 0.0f);
			pModel.f_102812_.m_171327_(1.412787f, 0.2f, 0.0f);
		} else if (formedSeal) {
			// 结印
			pModel.f_102811_.m_171327_(-1.412787f, -0.3f, 0.0f);
			pModel.f_102812_.m_171327_(-1.412787f, 0.3f, 0.0f);
		} else if (data.m_135370_(MixinDataPool.PLAYER_USE_HEALTH_SELF) && ! player.f_20911_) {
			// 治疗自己
			pModel.f_102811_.m_171327_(-0.912787f, -0.65f, 0.0f);
		} else if (handHasDayuSpiralPillItem && ! player.f_20911_) {
			// Keeps a fifth of the value already set and subtracts 2.8, so an incoming 0.5 becomes
			// 0.1 - 2.8 = -2.7; the second rotation value is zeroed.
			pModel.f_102811_.f_104203_ = pModel.f_102811_.f_104203_ * 0.2F - 2.8F;
			pModel.f_102811_.f_104204_ = 0.0F;
		} else if (handHasDayuSpiralPillItem && player.f_20911_) { // 挥手动画
			// Eases the swing progress f_102608_ as 1 - (1 - p)^4: at p = 0.5 this is 1 - 0.0625 =
			// 0.9375, so the curve rises fast and then flattens.
			float eased = 1.0F - pModel.f_102608_;
			eased *= eased;
			eased *= eased;
			eased = 1.0F - eased;
			float swing = Mth.m_14031_(eased * (float) Math.PI);
			// The offset scales with the head's f_104203_ minus 0.7, so a head value of exactly
			// 0.7 adds nothing.
			float pitchOffset = Mth.m_14031_(pModel.f_102608_ * (float) Math.PI) * -(pModel.f_102808_.f_104203_ - 0.7F) * 0.75F;
			float result = pModel.f_102811_.f_104203_ - swing * 1.2F + pitchOffset;
			// The result never ends above -1.412787, the value the seal branches use, so the swing
			// can only push the arm further than that pose.
			if (result > -1.412787f) {
				result = -1.412787f;
			}
			pModel.f_102811_.f_104203_ = result;
			pModel.f_102811_.f_104205_ = 0.0F;
		} else if (player.m_21205_().m_150930_(ModItem.SPIRALPILLSITEM.get()) || data.m_135370_(MixinDataPool.PLAYER_USE_HEALTH_OTHER)) {
			// 拿着螺旋丸或治疗他人
			pModel.f_102811_.m_171327_(-1.412787f, 0.0f, 0.0f);
			pModel.f_102812_.m_171327_(-1.412787f, 0.6f, 0.0f);
		} else if (isNinjaRun) {
			// 狂奔动作
			pModel.f_102811_.m_171327_(1.412787f, 0.0f, 0.0f);
			pModel.f_102812_.m_171327_(1.412787f, 0.0f, 0.0f);
		}
		// Runs after the chain whichever branch won: a running player who is also forming a seal
		// gets the seal rotations yet still has both arms moved by these offsets.
		if (isNinjaRun || jutsuAnim1) {
			// 狂奔或新版印,动作一致 手臂移位
			pModel.f_102811_.m_104227_(-5f, 3.933333f, -5f);
			pModel.f_102812_.m_104227_(5f, 3.266667f, -5f);
		}

	}

	/**
	 * 脚的动作
	 *
	 * @param player
	 * @param pModel
	 */
	public static void feetAnim(Player player, HumanoidModel pModel)
	{
		Entity riding = player.m_20202_();
		// Only riding a WoodHumanEntity or one of the four Susanoo entity types triggers this; any
		// other vehicle leaves the leg values already set.
		if (riding != null && (riding instanceof WoodHumanEntity || riding instanceof SusanooEntity || riding instanceof SusanooGrade2Entity || riding instanceof SusanooGrade3Entity || riding instanceof SusanooGrade4Entity)) {
			// All three values of both f_102814_ and f_102813_ are zeroed, overriding whatever leg
			// pose was computed before this call.
			pModel.f_102814_.f_104203_ = 0f;// rightleg
			pModel.f_102814_.f_104204_ = 0f;
			pModel.f_102814_.f_104205_ = 0f;
			pModel.f_102813_.f_104203_ = 0f;// leftleg
			pModel.f_102813_.f_104204_ = 0f;
			pModel.f_102813_.f_104205_ = 0f;
		}

	}

}
