// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The overridable behaviour of a block, and the properties it was built with. */
public abstract class BlockBehaviour {
    /** hasCollision */
    protected final boolean f_60443_;
    /** soundType */
    protected final SoundType f_60446_;
    protected final float destroyTime;
    protected final boolean canOcclude;
    protected final ToIntFunction<BlockState> lightEmission;

    protected BlockBehaviour(Properties properties) {
        this.f_60443_ = properties.hasCollision;
        this.f_60446_ = properties.soundType;
        this.destroyTime = properties.destroyTime;
        this.canOcclude = properties.canOcclude;
        this.lightEmission = properties.lightEmission;
    }

    /** defaultDestroyTime: below 0 means unbreakable */
    public float m_155943_() {
        return this.destroyTime;
    }

    /** getShape: the outline; a full cube unless the block says otherwise */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    /** use: right-click; nothing happens by default */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** entityInside: an entity's box overlaps the block */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    /** onPlace: the state was just set at pos */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    /** neighborChanged: the block beside pos changed */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
    }

    /** tick: a tick scheduled with scheduleTick fell due */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** rotate */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    /** mirror */
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) {
        return state.m_60795_() || !state.m_60819_().m_76178_() ? RenderShape.INVISIBLE : RenderShape.MODEL;
    }

    /** getFluidState: dry unless the block holds a fluid */
    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }

    /** isSignalSource: whether the block powers redstone next to it */
    public boolean m_7899_(BlockState state) {
        return false;
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean canOcclude = true;
        float destroyTime;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        /** of */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** noCollission (also stops it hiding its neighbours) */
        public Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        /** noOcclusion */
        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        /** instabreak */
        public Properties m_60966_() {
            this.destroyTime = 0.0F;
            return this;
        }

        /** strength */
        public Properties m_60978_(float strength) {
            this.destroyTime = strength;
            return this;
        }

        /** sound */
        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }
    }
}
