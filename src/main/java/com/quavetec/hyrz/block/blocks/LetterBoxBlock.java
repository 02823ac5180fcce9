/*
 * Defines a block with one direction property, f_54117_, inherited from
 * HorizontalDirectionalBlock. The property is set when the block is placed and rewritten when the
 * block is rotated or mirrored. Using the block branches on worldIn.f_46443_. When the flag is
 * false, the player gets a new ModItem.TASKITEM stack. When it is true, a sound plays instead.
 * Either way, the returned result is built from that same flag.
 */
package com.quavetec.hyrz.block.blocks;

import com.quavetec.hyrz.item.ModItem;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class LetterBoxBlock extends HorizontalDirectionalBlock {
    public LetterBoxBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext placeContext) {
        return this.m_49966_().m_61124_(f_54117_, placeContext.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState blockState, Rotation rotation) {
        // rotation.m_55954_ maps the current f_54117_ value to a new one, and the returned state
        // carries the new value. The state passed in is left as it was.
        return blockState.m_61124_(f_54117_, rotation.m_55954_(blockState.m_61143_(f_54117_)));
    }

    public BlockState m_6943_(BlockState blockState, Mirror mirror) {
        return blockState.m_60717_(mirror.m_54846_(blockState.m_61143_(f_54117_)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registering f_54117_ here is what allows m_61143_ and m_61124_ in the methods above to
        // read and set it on this block's states.
        builder.m_61104_(new Property[]{f_54117_});
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        // When the flag is false, the item is given and f_36095_.m_38946_ is then called on the
        // player. When it is true, only the sound plays, in the PLAYERS category at volume 1.0 and
        // pitch 1.0.
        if(!worldIn.f_46443_) {
            player.m_36356_(new ItemStack(ModItem.TASKITEM.get()));
            player.f_36095_.m_38946_();
        } else {
            worldIn.m_6269_(player, player, SoundEvents.f_12503_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        // m_19078_ receives the same flag, so the result differs between the two branches above.
        return InteractionResult.m_19078_(worldIn.f_46443_);
    }

    @Override
    public void m_7892_(BlockState state, Level worldIn, BlockPos pos, Entity entityIn) {
        if(!worldIn.f_46443_) {
        }
    }
}
