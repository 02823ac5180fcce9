// Stand-in for net.minecraft.world.item.context.BlockPlaceContext: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.item.context;

import java.util.Arrays;
import java.util.Comparator;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    // the clicked block is air, so the new block takes its place instead of going beside it
    private final boolean replaceClicked;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this(player.m_9236_(), player, hand, itemStack, hitResult);
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    protected BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack,
            BlockHitResult hitResult) {
        super(level, player, hand, itemStack, hitResult);
        BlockPos clicked = hitResult.m_82425_();
        this.relativePos = clicked.m_121945_(hitResult.m_82434_());
        this.replaceClicked = level.m_8055_(clicked).m_60795_();
    }

    // getClickedPos: where the block goes
    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : relativePos;
    }

    // canPlace: the target position is free
    public boolean m_7059_() {
        return replaceClicked || m_43725_().m_8055_(m_8083_()).m_60795_();
    }

    // getNearestLookingDirections: the six directions, closest to the player's look first
    public Direction[] m_6232_() {
        Player player = m_43723_();
        if (player == null) {
            return new Direction[] {Direction.DOWN, Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP};
        }
        Vec3 look = player.m_20154_();
        Direction[] directions = {Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
        Arrays.sort(directions, Comparator.comparingDouble(d -> -alignment(d, look)));
        if (replaceClicked) {
            return directions;
        }
        // against a face, the direction into the clicked block comes first
        Direction into = m_43719_().m_122424_();
        Direction[] ordered = new Direction[6];
        ordered[0] = into;
        int i = 1;
        for (Direction d : directions) {
            if (d != into) {
                ordered[i++] = d;
            }
        }
        return ordered;
    }

    private static double alignment(Direction direction, Vec3 look) {
        switch (direction) {
            case DOWN: return -look.f_82480_;
            case UP: return look.f_82480_;
            case NORTH: return -look.f_82481_;
            case SOUTH: return look.f_82481_;
            case WEST: return -look.f_82479_;
            default: return look.f_82479_;
        }
    }
}
