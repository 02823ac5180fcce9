/*
 * A summoned body built on Wolf that is bound to a player, fights beside them and removes itself
 * after a fixed number of m_8119_ calls. getOtherBodyEntityFun creates it with the player's
 * m_20148_ as owner and gives it the player's equipment. setData, when called afterward, sets
 * chakra and attack from that owner. The stored chakra is charged to the owner through
 * NinjaPowerManager.useChakra when the body dies or expires, and whenDie zeroes it so the two
 * paths charge only once. livingTime, chakra and attackValue are kept across saving and loading
 * through the tag methods.
 */
package com.quavetec.hyrz.entity.entities.biology;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class OtherBodyEntity extends Wolf {
	/**
	 * Lifetime limit counted in m_8119_ calls: 20 * 30 = 600, and the body is removed once
	 * livingTime passes it.
	 */
	private int maxLivingTime = 20 * 30;
	private float attackValue = 0;
	/**
	 * Chakra that whenDie charges to a player owner; setData sets it.
	 */
	public int chakra = 0;
	private int livingTime = 0;
	
	Random random = new Random();

	public OtherBodyEntity(EntityType<? extends Wolf> type, Level world) {
		super(type, world);
		this.livingTime = 0;
	}

	public static OtherBodyEntity getOtherBodyEntityFun(Level world, Player player) {
		OtherBodyEntity otherBodyEntity = new OtherBodyEntity(ModEntity.OTHERBODYENTITY.get(), world);
		otherBodyEntity.m_21816_(player.m_20148_());
		// Every slot whose stack's item is not Items.f_41852_ gets the result of m_41777_ on the
		// player's stack, so the body wears the same gear; other slots stay as the constructor
		// left them.
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack itemStack = player.m_6844_(slot);
			if (itemStack.m_41720_()!=Items.f_41852_) otherBodyEntity.m_8061_(slot, itemStack.m_41777_());
		}
		return otherBodyEntity;
	}
	
	/**
	 * Attack is the owner's attack from GetLivingDataHelper plus 5% of a player owner's max
	 * chakra, floored at 2.5. For example, attack 4 with max chakra 100 gives 4 + 5 = 9, while
	 * attack 1 with max chakra 20 gives 2, which is raised to 2.5.
	 */
	public void setData(int chakra) {
		this.chakra = chakra;
		// If the owner is not a LivingEntity, the previous attackValue (0 for a new body) is kept
		// before the floor applies.
		if (m_269323_() instanceof LivingEntity) {
			this.attackValue = (float) GetLivingDataHelper.getAttack(m_269323_());
		}
		if (this.m_269323_()instanceof Player) {
			attackValue +=  NinjaPowerManager.getMaxChakra((Player)this.m_269323_()) * 0.05f;
		}
		if (attackValue < 2.5f) attackValue = 2.5f;
		GetLivingDataHelper.setAttack(this, attackValue);
	}
	
	/**
	 * Runs from both m_6667_ and the lifetime check in m_8119_. Setting chakra to 0 after the
	 * charge makes any later call return at the first check, so the owner pays once. With no
	 * player owner nothing is charged and chakra is kept.
	 */
	private void whenDie() {
		if (chakra<= 0) return;
		if (this.m_269323_()!=null && this.m_269323_()instanceof Player) {
			NinjaPowerManager.useChakra((Player) this.m_269323_(), chakra);
			chakra = 0;
		}
		
	}
	
	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		whenDie();
	}
	
	@Override
	public void m_8119_() {
		super.m_8119_();
		// The check comes before the increment, so with livingTime starting at 0 the body expires
		// on the call where livingTime is 601. whenDie runs before m_6074_, and the zeroed chakra
		// keeps a second whenDie from m_6667_ from charging again.
		if (this.livingTime > this.maxLivingTime) {
			whenDie();
			m_6074_();
		}
		livingTime++;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Only non-default values are written, and m_7378_ reads a key only when it is present, so
		// an omitted key leaves the field at its initial value.
		if (this.livingTime!=0) tag.m_128405_("livingTime", livingTime);
		if (this.chakra!=0) tag.m_128405_("chakra", chakra);
		if (this.attackValue>2.5f) tag.m_128350_("attackValue", attackValue);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128441_("livingTime")) livingTime = tag.m_128451_("livingTime");
		if (tag.m_128441_("chakra")) chakra = tag.m_128451_("chakra");
		if (tag.m_128441_("attackValue")) attackValue = tag.m_128457_("attackValue");
	}
	
	public static AttributeSupplier.Builder prepareAttributes() {
		// Base attributes for registration; the 2.5f given to Attributes.f_22281_ equals the floor
		// used in setData.
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 8.0).m_22268_(Attributes.f_22281_, 2.5f)
						.m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22278_, 0.15);
	}
	
	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		if (player==null)  return InteractionResult.PASS;
		if (this.m_269323_()==null) return InteractionResult.PASS;
		// Only the owner's interaction has an effect: the body gets a motion of 1.5 times the x
		// and z of the player's m_20154_ with y fixed at 0.6. For example, (0.6, 0, -0.8) gives
		// (0.9, 0.6, -1.2). PASS is returned in every case.
		if (player.m_20148_().equals(this.m_269323_().m_20148_())) {
			Vec3 targetV = new Vec3 (player.m_20154_().f_82479_*1.5, 0.6f, player.m_20154_().f_82481_*1.5);
			this.m_20256_(targetV);
		}
		return InteractionResult.PASS;
	}
	
	@Override
	protected SoundEvent m_7515_() {
		// Attack sounds come only while m_21660_ is true; nextInt(3) yields 0, 1 or 2, so each of
		// the three is equally likely, and otherwise null is returned.
		if (m_21660_()) {
			int next = this.random.nextInt(3);
			if (next==0) {
				return ModSounds.OTHERATTACK1.get();
			} else if (next==1) {
				return ModSounds.OTHERATTACK2.get();
			} else if (next==2) {
				return ModSounds.OTHERATTACK3.get();
			}
		} 
		
		return null;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		// nextInt(3) returns 0, 1 or 2, so the three hit sounds are equally likely.
		int next = this.random.nextInt(3);
		if (next==0) {
			return ModSounds.OTHERHIT1.get();
		} else if (next==1) {
			return ModSounds.OTHERHIT2.get();
		} else if (next==2) {
			return ModSounds.OTHERHIT3.get();
		} else {
			return ModSounds.OTHERHIT3.get();
		}
	}

	@Override
	protected SoundEvent m_5592_() {
		return ModSounds.OTHERBODY.get();
	}
	
	@Override
	protected void m_8099_() {
		// Each number is a priority passed with its goal. Movement goals go in f_21345_ and
		// targeting goals in f_21346_, so following the owner, melee and strolling compete in one
		// set, while targets from owner fights and retaliation are chosen in the other.
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, (float) 0.4));
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0, true));
		this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.0, (float) 10.0, (float) 2.0, false));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class,(float)8.0));
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this, new Class[] {}).m_26044_(new Class[] {}));
		this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, true));
	}
	
}
