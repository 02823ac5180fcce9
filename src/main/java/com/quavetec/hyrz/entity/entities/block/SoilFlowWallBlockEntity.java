/*
 * A rising column of blocks. Each instance climbs 0.25 per call toward targetPos, places its block
 * state there when JutsuSuperClass.allowCreateBlock permits, and moves the target up one block
 * until heightIndex passes maxHeight. Once ticks exceeds maxAge, or the state reports m_60795_, it
 * clears maxHeight rows from its own height downward, with particles from callOnBrokenAfterFall,
 * and then discards itself. The static factory arms beginTick, and the NBT overrides persist the
 * fields and arm it again after loading.
 */
package com.quavetec.hyrz.entity.entities.block;

import com.quavetec.hyrz.entity.ModEntity;
import com.quavetec.hyrz.helper.ParticlesHelper;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;

public class SoilFlowWallBlockEntity extends ModFallingBlockEntity {
	/**
	 * ticks is seeded from the factory's beginTick argument and counts m_8119_ calls; heightIndex
	 * runs from heightNow up to maxHeight + 1, advancing one step per placed layer.
	 */
	private int maxAge;
	private int maxHeight;
	private int heightIndex;
	private Vec3 targetPos = null;
	private int ticks;
	private boolean notOnHere = true;
	/**
	 * This stays false after the public constructor, so such an entity does nothing in m_8119_
	 * until the private constructor or an NBT load sets it.
	 */
	private boolean beginTick = false;
	private Vec3 oldPos = null;

	public SoilFlowWallBlockEntity(EntityType<? extends ModFallingBlockEntity> entityType, Level world) {
		super(entityType, world);
		this.maxAge = 200;
	}

	private SoilFlowWallBlockEntity(Level world, double x, double y, double z, Vec3 target,
			BlockState blockState, int maxAge, int beginTick, int heightNow, int heightEnd) {
		// Unlike the parent constructor, this one sets f_19850_ to false, turns off item drops and
		// applies m_20242_(true); m_7378_ restores the same settings.
		this(ModEntity.SOILFLOWWALLBLOCKENTITY.get(),
				world);
		this.oldPos = new Vec3(x, y, z);
		this.maxAge = maxAge;
		this.targetPos = target;
		this.f_19850_ = false;
		this.blockState = blockState;
		this.m_6034_(x, y, z);
		this.f_19854_ = x;
		this.f_19855_ = y;
		this.f_19856_ = z;
		this.setStartPos(this.m_20183_());
		this.dropItem = false;
		this.cancelDrop = true;
		this.m_20242_(true);
		this.notOnHere = true;
		this.ticks = beginTick;
		this.maxHeight = heightEnd;
		this.heightIndex = heightNow;
		this.beginTick = true;
	}

	public static SoilFlowWallBlockEntity getSoilFlowWallBlockEntity(Level world,
			double x, double y, double z, Vec3 target, BlockState blockState,
			int maxAge, int beginTick, int heightIndex, int maxHeight) {
		return new SoilFlowWallBlockEntity(world, x, y,
				z, target, blockState, maxAge, beginTick, heightIndex, maxHeight);
	}

	@Override
	public void m_6853_(boolean onGround) {
	}

	@Override
	public boolean m_20096_() {
		// Becomes true once ticks exceeds 1 and the motion's m_82556_ is below 0.001, for instance
		// right after a layer is placed and the motion is zeroed.
		return this.ticks > 1 && this.m_20184_().m_82556_() < 0.001f;
	}

	@Override
	public boolean m_7337_(Entity entity) {
		return true;
	}

	@Override
	public void m_8119_() {
		// super.m_8119_ is never called here, so only the steps below run on each call.
		if (beginTick) {
			this.ticks++;
			// Expiry comes on the call where ticks first exceeds maxAge, which is maxAge -
			// beginTick + 1 calls after construction. The loop then clears rows while they stay
			// above y - maxHeight, so y = 67.0 with maxHeight 3 visits 67, 66 and 65; each row
			// comes from (int) truncation of the coordinate.
			if (this.blockState.m_60795_() || this.ticks > this.maxAge) {
				double below = this.m_20182_().f_82480_ - this.maxHeight;
				for (double i = this.m_20182_().f_82480_; i > below; i -= 1) {
					BlockPos blockPos = new BlockPos(this.m_20183_().m_123341_(), (int) i,
							this.m_20183_().m_123343_());
					BlockState posState = this.m_9236_().m_8055_(blockPos);
					if (!posState.m_60795_()) {
						this.m_9236_().m_46597_(blockPos,
								Blocks.f_50016_.m_49966_());
						this.callOnBrokenAfterFall(this.blockState.m_60734_(), blockPos);
					}
				}
				this.m_146870_();
				return;
			}
			// Without a target, for example after a load that lacks the target keys, the entity
			// only ages until it expires.
			if (targetPos == null || oldPos == null)
				return;
			// 上升
			if (heightIndex <= maxHeight && this.m_20182_().f_82480_ < targetPos.f_82480_) {
				// At 0.25 per call, a target 2 blocks up is reached in 8 unobstructed calls, with
				// particles whenever ticks is a multiple of 5.
				this.m_20334_(0, 0.25d, 0);
				this.m_6478_(MoverType.SELF, this.m_20184_());
				if (this.ticks % 5 == 0)
					this.callOnBrokenAfterFall(this.blockState.m_60734_(), this.m_20183_());
			} else if (heightIndex == maxHeight && this.m_20182_().f_82480_ >= targetPos.f_82480_) {
				// On the last layer heightIndex becomes maxHeight + 1, so no branch matches on
				// later calls and the column rests until it expires.
				heightIndex++;
				this.m_20334_(0, 0, 0);
				this.m_146884_(targetPos);
				BlockPos pos = new BlockPos(this.m_20183_());
				boolean allow = JutsuSuperClass.allowCreateBlock(this.m_9236_(), pos);
				if (allow)
					this.m_9236_()
							.m_46597_(pos, blockState);
			} else if (heightIndex < maxHeight && this.m_20182_().f_82480_ >= targetPos.f_82480_) {
				// On an intermediate layer the entity snaps to the target, places the block and
				// raises the target by one. Starting from heightNow 1 with maxHeight 3 and target
				// y 65, layers go down at 65 and 66 here, and the branch above places the last one
				// at 67.
				this.m_146884_(targetPos);
				BlockPos pos = new BlockPos(this.m_20183_());
				boolean allow = JutsuSuperClass.allowCreateBlock(this.m_9236_(), pos);
				if (allow)
					this.m_9236_()
							.m_46597_(pos, blockState);
				heightIndex++;
				targetPos = targetPos.m_82520_(0, 1, 0);
			}
		}
	}

	@Override
	protected void m_7378_(CompoundTag nbt) {
		super.m_7378_(nbt);
		this.dropItem = false;
		this.cancelDrop = true;
		this.m_20242_(true);
		// Every key is optional, and a missing one keeps the constructor's value; targetPos and
		// oldPos are rebuilt only when all three coordinates are present.
		if (nbt.m_128441_("maxAge"))
			this.maxAge = nbt.m_128451_("maxAge");
		if (nbt.m_128441_("livingticks"))
			this.ticks = nbt.m_128451_("livingticks");
		if (nbt.m_128441_("heightIndex"))
			this.heightIndex = nbt.m_128451_("heightIndex");
		if (nbt.m_128441_("maxHeight"))
			this.maxHeight = nbt.m_128451_("maxHeight");
		if (nbt.m_128441_("targetPosX") && nbt.m_128441_("targetPosY") && nbt.m_128441_("targetPosZ"))
			this.targetPos = new Vec3(nbt.m_128459_("targetPosX"),
					nbt.m_128459_("targetPosY"), nbt.m_128459_("targetPosZ"));
		if (nbt.m_128441_("oldPosX") && nbt.m_128441_("oldPosY") && nbt.m_128441_("oldPosZ"))
			this.oldPos = new Vec3(nbt.m_128459_("oldPosX"), nbt.m_128459_("oldPosY"),
					nbt.m_128459_("oldPosZ"));
		if (nbt.m_128441_("notOnHere"))
			this.notOnHere = nbt.m_128471_("notOnHere");
		// This is armed after every load, so even a column with no target resumes ageing.
		this.beginTick = true;
	}

	@Override
	public void m_7380_(CompoundTag nbt) {
		super.m_7380_(nbt);
		nbt.m_128405_("maxAge", this.maxAge);
		nbt.m_128405_("livingticks", this.ticks);
		nbt.m_128405_("heightIndex", this.heightIndex);
		nbt.m_128405_("maxHeight", this.maxHeight);
		// targetPos and oldPos are written only when set, so a null target is still null after
		// reloading.
		if (this.targetPos != null) {
			nbt.m_128347_("targetPosX", this.targetPos.f_82479_);
			nbt.m_128347_("targetPosY", this.targetPos.f_82480_);
			nbt.m_128347_("targetPosZ", this.targetPos.f_82481_);
		}
		if (this.oldPos != null) {
			nbt.m_128347_("oldPosX", this.oldPos.f_82479_);
			nbt.m_128347_("oldPosY", this.oldPos.f_82480_);
			nbt.m_128347_("oldPosZ", this.oldPos.f_82481_);
		}
		nbt.m_128379_("notOnHere", this.notOnHere);
	}

	@Override
	public boolean m_6087_() {
		return false;
	}

	/**
	 * Ignores the block argument and emits particles of this.blockState at the block's integer
	 * coordinates, only when the level's f_46443_ is false, passing 10, 0.25, 0.25, 0.25, 0.04 and
	 * false to ParticlesHelper.spawnParticles.
	 */
	@Override
	public void callOnBrokenAfterFall(Block block, BlockPos blockPos) {
		if (!this.m_9236_().f_46443_)
			ParticlesHelper.spawnParticles(this.m_9236_(),
					new BlockParticleOption(ParticleTypes.f_123794_, this.blockState),
					blockPos.m_123341_(), blockPos.m_123342_(),
					blockPos.m_123343_(), 10, 0.25, 0.25, 0.25, 0.04, false);
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	public boolean isPushedByFluid(FluidType type) {
		return false;
	}

	/**
	 * Replaces the parent's damage logic, so setHurtsEntities has no effect on this type.
	 */
	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public boolean m_271807_() {
		return true;
	}
}
