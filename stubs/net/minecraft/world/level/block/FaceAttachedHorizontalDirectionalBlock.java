// Stand-in for net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class FaceAttachedHorizontalDirectionalBlock extends HorizontalDirectionalBlock {
    /** FACE: floor, wall or ceiling */
    public static final EnumProperty<AttachFace> f_53179_ = new EnumProperty<>("face", List.of(AttachFace.values()));

    protected FaceAttachedHorizontalDirectionalBlock(Properties properties) {
        super(properties);
    }

    /** getStateForPlacement: on the face the player looks at most directly */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction look = context.m_6232_()[0];
        if (look == Direction.UP || look == Direction.DOWN) {
            return this.m_49966_().m_61124_(f_53179_, look == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
                    .m_61124_(f_54117_, context.m_8125_());
        }
        return this.m_49966_().m_61124_(f_53179_, AttachFace.WALL).m_61124_(f_54117_, look.m_122424_());
    }
}
