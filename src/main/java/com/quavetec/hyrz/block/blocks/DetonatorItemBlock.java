/*
 * Thin face-attached block placed on a floor, wall or ceiling with a horizontal facing and a
 * hidden flag. Placing it schedules a tick 100 ticks later, and that tick sets the hidden flag.
 * Its outline is a two-pixel slab picked from the face and the facing axis. A neighbour check,
 * catching fire and entity contact all remove it through explode with a power 3 blast. Player use
 * removes it without a blast and hands back one detonator item, and rain on a ServerLevel breaks
 * it.
 */
package com.quavetec.hyrz.block.blocks;

import com.quavetec.hyrz.helper.ExplosionHelper;
import com.quavetec.hyrz.item.ModItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DetonatorItemBlock extends FaceAttachedHorizontalDirectionalBlock {
    /**
     * Starts false in the default state and is set true by the scheduled tick; nothing here sets
     * it back to false.
     */
    public static final BooleanProperty HIDDEN = BooleanProperty.m_61465_("hidden");
    /**
     * Sizes are in sixteenths of a block: ceiling shapes span y 14–16 and floor shapes y 0–2, and
     * the X and Z variants swap the 8 by 6 footprint. Wall shapes hug the side opposite the
     * facing, so NORTH sits at z 14–16.
     */
    protected static final VoxelShape AABB_CEILING_X = Block.m_49796_(4.0D, 14.0D, 5.0D, 12.0D, 16.0D, 11.0D);
    protected static final VoxelShape AABB_CEILING_Z = Block.m_49796_(5.0D, 14.0D, 4.0D, 11.0D, 16.0D, 12.0D);
    protected static final VoxelShape AABB_FLOOR_X = Block.m_49796_(4.0D, 0.0D, 5.0D, 12.0D, 2.0D, 11.0D);
    protected static final VoxelShape AABB_FLOOR_Z = Block.m_49796_(5.0D, 0.0D, 4.0D, 11.0D, 2.0D, 12.0D);
    protected static final VoxelShape AABB_NORTH = Block.m_49796_(5.0D, 4.0D, 14.0D, 11.0D, 12.0D, 16.0D);
    protected static final VoxelShape AABB_SOUTH = Block.m_49796_(5.0D, 4.0D, 0.0D, 11.0D, 12.0D, 2.0D);
    protected static final VoxelShape AABB_WEST = Block.m_49796_(14.0D, 4.0D, 5.0D, 16.0D, 12.0D, 11.0D);
    protected static final VoxelShape AABB_EAST = Block.m_49796_(0.0D, 4.0D, 5.0D, 2.0D, 12.0D, 11.0D);

    /**
     * The default state is facing NORTH, not hidden, on the FLOOR; f_54117_ is the inherited
     * facing and f_53179_ the attach face.
     */
    public DetonatorItemBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(HIDDEN, false)
                .m_61124_(f_53179_, AttachFace.FLOOR));
    }

    /**
     * Reports flammable for every state, position and face.
     */
    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return true;
    }

    /**
     * Returns a flammability of 100 for every state, position and face.
     */
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 100;
    }

    /**
     * Example: a WALL state facing EAST returns AABB_EAST (x 0–2), while a CEILING state facing
     * WEST lies on the X axis and gets AABB_CEILING_X.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(f_54117_);
        switch(state.m_61143_(f_53179_)) {
            case FLOOR:
                if (direction.m_122434_() == Direction.Axis.X) {
                    return DetonatorItemBlock.AABB_FLOOR_X;
                }

                return DetonatorItemBlock.AABB_FLOOR_Z;
            case WALL:
                switch(direction) {
                    case EAST:
                        return DetonatorItemBlock.AABB_EAST;
                    case WEST:
                        return DetonatorItemBlock.AABB_WEST;
                    case SOUTH:
                        return DetonatorItemBlock.AABB_SOUTH;
                    case NORTH:
                    // NORTH and any other direction share the north wall shape.
                    default:
                        return DetonatorItemBlock.AABB_NORTH;
                }
            case CEILING:
            // CEILING and any unmatched face fall through to the ceiling shapes.
            default:
                return direction.m_122434_() == Direction.Axis.X ? DetonatorItemBlock.AABB_CEILING_X : DetonatorItemBlock.AABB_CEILING_Z;
        }
    }

    /**
     * Runs from the tick scheduled on placement; it writes only while not yet hidden, with update
     * flags 3, so a second tick changes nothing.
     */
    public void m_214162_(BlockState state, Level worldIn, BlockPos pos, RandomSource rand) {
        if(!state.m_61143_(HIDDEN))
            worldIn.m_7731_(pos, state.m_61124_(HIDDEN, true), 3);
    }

    /**
     * When the level check m_276867_ at pos holds, the block detonates through onCaughtFire with
     * null face and igniter, which that method ignores.
     */
    public void m_6861_(BlockState state, Level worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        if (worldIn.m_276867_(pos))
        {
            onCaughtFire(state, worldIn, pos, null, null);
            worldIn.m_7471_(pos, false);
        }
    }

    @Override
    public void onCaughtFire(BlockState state, Level worldIn, BlockPos pos, Direction face, LivingEntity igniter) {
        // Every argument except the level and position is ignored, and a blast is always
        // requested.
        explode(worldIn, pos, true);
    }

    @Override
    public void m_6807_(BlockState state, Level worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
        // super runs first, then a tick for this block is scheduled 100 ticks ahead at a copy of
        // pos.
        super.m_6807_(state, worldIn, pos, oldState, isMoving);
        worldIn.m_186460_(new BlockPos(pos), this, 100);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        // Only when f_46443_ is false: removes the block without a blast, gives the player one
        // detonator item and calls m_38946_ on the player's menu; the returned result depends on
        // the same flag.
        if(!worldIn.f_46443_) {
            explode(worldIn, pos, false);
            player.m_36356_(new ItemStack(ModItem.DETONATORITEM.get(), 1));
            player.f_36095_.m_38946_();
        }
        return InteractionResult.m_19078_(worldIn.f_46443_);
    }

    /**
     * Any entity inside the block triggers a full blast when f_46443_ is false.
     */
    public void m_7892_(BlockState state, Level worldIn, BlockPos pos, Entity entityIn) {
        if(!worldIn.f_46443_) {
            explode(worldIn, pos, true);
        }
    }

    /**
     * Example: use passes false, so no blast happens and only the removal runs; every other caller
     * passes true and gets a power 3 blast at the block's integer coordinates with no source
     * entity.
     */
    private void explode(Level worldIn, BlockPos pos, boolean needExplode) {
        if (needExplode)
            ExplosionHelper.ExplosionFun(worldIn, null, pos.m_123341_(),
                    pos.m_123342_(), pos.m_123343_(), 3f);
        worldIn.m_7471_(pos, false);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties set in the constructor's default state must be declared here, or
        // building that state fails.
        builder.m_61104_(new Property[]{f_54117_, HIDDEN, f_53179_});
    }

    /**
     * Only RAIN counts; other precipitation leaves the block alone, and only a ServerLevel calls
     * m_46961_ on the position with true.
     */
    public void m_141997_(BlockState blockState, Level level, BlockPos pos, Biome.Precipitation precipitation) {
        if (precipitation == Biome.Precipitation.RAIN) {
            if (level instanceof ServerLevel) {
                level.m_46961_(pos, true);
            }
        }

    }
}
