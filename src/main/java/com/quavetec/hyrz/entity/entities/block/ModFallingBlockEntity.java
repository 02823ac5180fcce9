/*
 * An entity that stands in for a single block state, with optional damage to the entities it lands
 * on and a start position kept in synchronized entity data. The state reaches the client inside
 * the add-entity packet as its Block.m_49956_ id, and m_141965_ rebuilds it from that id and
 * resets the start position. m_142535_ applies damage from hurtEntities, fallDamagePerDistance and
 * fallDamageMax, and may swap the state for its AnvilBlock.m_48824_ result. The NBT overrides
 * persist these settings, and callOnBrokenAfterFall is an empty hook that subclasses fill in.
 */
package com.quavetec.hyrz.entity.entities.block;

import com.mojang.logging.LogUtils;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.CrashReportCategory;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;

public class ModFallingBlockEntity extends Entity {
	protected static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * This is the default carried state; m_7378_ falls back to the same value when a loaded state
	 * reports m_60795_.
	 */
	protected BlockState blockState = Blocks.f_49992_.m_49966_();
	/**
	 * 存在多久了?
	 */
	public int time;
	/**
	 * cancelDrop is set by disableDrop, and also by m_142535_ when the anvil step yields null;
	 * both flags are saved and loaded.
	 */
	public boolean dropItem = true;
	/**
	 * 取消掉落
	 */
	protected boolean cancelDrop;
	protected boolean hurtEntities;
	protected int fallDamageMax = 40;
	protected float fallDamagePerDistance;
	@Nullable
	public CompoundTag blockData;
	/**
	 * m_8097_ registers this key with BlockPos.f_121853_ as its default, and setStartPos and
	 * getStartPos go through f_19804_, so they rely on that registration.
	 */
	protected static final EntityDataAccessor<BlockPos> DATA_START_POS = SynchedEntityData
			.m_135353_(ModFallingBlockEntity.class, EntityDataSerializers.f_135038_);
	public int livingTime = 0;
	public boolean needSetOnGround = false;

	public ModFallingBlockEntity(EntityType<? extends ModFallingBlockEntity> entityType, Level world) {
		super(entityType, world);
	}

	/**
	 * Positions the entity at x, y, z with motion set to Vec3.f_82478_, and copies the same
	 * coordinates into f_19854_ to f_19856_ so they match m_6034_. It then records the m_20183_
	 * block position as the start position.
	 */
	private ModFallingBlockEntity(EntityType<? extends ModFallingBlockEntity> entityType, Level world, double x,
			double y, double z, BlockState state) {
		this(entityType, world);
		this.blockState = state;
		this.f_19850_ = true;
		this.m_6034_(x, y, z);
		this.m_20256_(Vec3.f_82478_);
		this.f_19854_ = x;
		this.f_19855_ = y;
		this.f_19856_ = z;
		this.setStartPos(this.m_20183_());
	}

	@Override
	public boolean m_6097_() {
		return false;
	}

	public void setStartPos(BlockPos pPos) {
		this.f_19804_.m_135381_(DATA_START_POS, pPos);
	}

	public BlockPos getStartPos() {
		return this.f_19804_.m_135370_(DATA_START_POS);
	}

	public void m_6853_(boolean onGround) {
	}

	protected MovementEmission m_142319_() {
		return MovementEmission.NONE;
	}

	protected void m_8097_() {
		this.f_19804_.m_135372_(DATA_START_POS, BlockPos.f_121853_);
	}

	public boolean m_6087_() {
		return !this.m_213877_();
	}

	/**
	 * 方块被破坏时的回调，默认不做任何事，子类可覆盖
	 */
	public void callOnBrokenAfterFall(Block block, BlockPos blockPos) {

	}

	/**
	 * Every path returns false, so the work lies in the side effects. Nothing happens unless
	 * hurtEntities was set, either by setHurtsEntities or from NBT.
	 */
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		if (!this.hurtEntities) {
			return false;
		} else {
			// i is fallDistance minus 1, rounded by Mth.m_14167_; a negative result ends the call
			// without damage.
			int i = Mth.m_14167_(fallDistance - 1.0F);
			if (i < 0) {
				return false;
			} else {
				Predicate<Entity> predicate = EntitySelector.f_20406_.and(EntitySelector.f_20403_);
				Block block = this.blockState.m_60734_();
				DamageSource damagesource;
				// A Fallable block supplies its own damage source; any other block uses m_269564_
				// from m_269291_.
				if (block instanceof Fallable) {
					Fallable fallable = (Fallable) block;
					damagesource = fallable.m_252932_(this);
				} else {
					damagesource = this.m_269291_().m_269564_(this);
				}

				// Damage is i times fallDamagePerDistance, rounded by Mth.m_14143_ and capped at
				// fallDamageMax. With a per-distance value of 2.0 and the default cap of 40, i =
				// 10 gives 20 and i = 30 gives 40. Every entity in the bounding box that passes
				// both EntitySelector predicates takes that amount.
				float f1 = (float) Math.min(Mth.m_14143_((float) i * this.fallDamagePerDistance),
						(double) this.fallDamageMax);
				this.m_9236_().m_6249_(this, this.m_20191_(), predicate)
						.forEach((entity) -> entity.m_6469_(damagesource, f1));
				boolean flag = this.blockState.m_204336_(BlockTags.f_13033_);
				// For a state in BlockTags.f_13033_ that dealt damage, the chance is 0.05 plus
				// 0.05 per unit of i, so i = 3 gives 0.20. The state then becomes
				// AnvilBlock.m_48824_ of itself, or the drop is cancelled when that call returns
				// null.
				if (flag && f1 > 0.0F && this.f_19796_.m_188501_() < 0.05F + (float) i * 0.05F) {
					BlockState blockstate = AnvilBlock.m_48824_(this.blockState);
					if (blockstate == null) {
						this.cancelDrop = true;
					} else {
						this.blockState = blockstate;
					}
				}

				return false;
			}
		}
	}

	/**
	 * TileEntityData is written only when blockData is non-null, and needSetOnGround is not
	 * stored.
	 */
	protected void m_7380_(CompoundTag nbt) {
		nbt.m_128405_("livingTime", this.livingTime);
		nbt.m_128365_("BlockState", NbtUtils.m_129202_(this.blockState));
		nbt.m_128405_("Time", this.time);
		nbt.m_128379_("DropItem", this.dropItem);
		nbt.m_128379_("HurtEntities", this.hurtEntities);
		nbt.m_128350_("FallHurtAmount", this.fallDamagePerDistance);
		nbt.m_128405_("FallHurtMax", this.fallDamageMax);
		if (this.blockData != null) {
			nbt.m_128365_("TileEntityData", this.blockData);
		}

		nbt.m_128379_("CancelDrop", this.cancelDrop);
	}

	protected void m_7378_(CompoundTag nbt) {
		// The state is resolved through the level's block registry lookup and must be read first,
		// because the HurtEntities fallback below tests it.
		this.blockState = NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_),
				nbt.m_128469_("BlockState"));
		this.time = nbt.m_128451_("Time");
		if (nbt.m_128441_("livingTime")) {
			this.livingTime = nbt.m_128451_("livingTime");
		}
		// The damage settings are read only when HurtEntities is stored with the checked tag type.
		// Otherwise, states in BlockTags.f_13033_ just switch hurtEntities on; if setHurtsEntities
		// never ran, fallDamagePerDistance stays at 0 and the computed damage is 0.
		if (nbt.m_128425_("HurtEntities", 99)) {
			this.hurtEntities = nbt.m_128471_("HurtEntities");
			this.fallDamagePerDistance = nbt.m_128457_("FallHurtAmount");
			this.fallDamageMax = nbt.m_128451_("FallHurtMax");
		} else if (this.blockState.m_204336_(BlockTags.f_13033_)) {
			this.hurtEntities = true;
		}

		// A missing DropItem or TileEntityData key leaves that field unchanged, whereas CancelDrop
		// always overwrites its field and reads false when absent.
		if (nbt.m_128425_("DropItem", 99)) {
			this.dropItem = nbt.m_128471_("DropItem");
		}

		if (nbt.m_128425_("TileEntityData", 10)) {
			this.blockData = nbt.m_128469_("TileEntityData");
		}

		this.cancelDrop = nbt.m_128471_("CancelDrop");
		if (this.blockState.m_60795_()) {
			this.blockState = Blocks.f_49992_.m_49966_();
		}

	}

	/**
	 * Enables entity damage and supplies the per-distance value and the cap used by the formula in
	 * m_142535_.
	 */
	public void setHurtsEntities(float damagePerDistance, int damageMax) {
		this.hurtEntities = true;
		this.fallDamagePerDistance = damagePerDistance;
		this.fallDamageMax = damageMax;
	}

	public void disableDrop() {
		this.cancelDrop = true;
	}

	public boolean m_6051_() {
		return false;
	}

	public void m_7976_(CrashReportCategory pCategory) {
		super.m_7976_(pCategory);
		pCategory.m_128159_("Immitating BlockState", this.blockState.toString());
	}

	public BlockState getBlockState() {
		return this.blockState;
	}

	protected Component m_5677_() {
		return Component.m_237110_("entity.minecraft.falling_block_type",
				new Object[] { this.blockState.m_60734_().m_49954_() });
	}

	public boolean m_6127_() {
		return true;
	}

	/**
	 * Sends the block state as its Block.m_49956_ id, which m_141965_ turns back into a state on
	 * the receiving side.
	 */
	public Packet<ClientGamePacketListener> m_5654_() {
		return new ClientboundAddEntityPacket(this, Block.m_49956_(this.getBlockState()));
	}

	/**
	 * Rebuilds the state from the packet id, sets f_19850_, takes the position from the packet
	 * coordinates and records the start position from it, matching the private constructor.
	 */
	public void m_141965_(ClientboundAddEntityPacket pPacket) {
		super.m_141965_(pPacket);
		this.blockState = Block.m_49803_(pPacket.m_131509_());
		this.f_19850_ = true;
		double x = pPacket.m_131500_();
		double y = pPacket.m_131501_();
		double z = pPacket.m_131502_();
		this.m_6034_(x, y, z);
		this.setStartPos(this.m_20183_());
	}
}
