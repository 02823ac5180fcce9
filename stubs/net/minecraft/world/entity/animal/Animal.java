// Stand-in for net.minecraft.world.entity.animal.Animal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    // checkAnimalSpawnRules: grass below and bright enough (open sky above: no block light is modelled)
    public static boolean m_218104_(EntityType<? extends Animal> type, LevelAccessor level, MobSpawnType spawnType,
            BlockPos pos, RandomSource random) {
        // The game accepts any block in its animal-spawnable tag here, not one block only.
        if (level.m_8055_(pos.m_7495_()).m_60734_() != Blocks.f_50440_) {
            return false;
        }
        for (int y = pos.m_123342_(); y < 320; y++) {
            if (!level.m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) {
                return false;
            }
        }
        return true;
    }

    // isFood: what this animal eats to breed (wheat unless a subclass says otherwise)
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42405_);
    }

    // isInLove
    public boolean m_27593_() {
        return inLove > 0;
    }

    // setInLove
    public void m_27595_(Player player) {
        // The player is ignored in this stub; the game also records the player as the cause of the
        // love and shows heart particles.
        this.inLove = 600;
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (this.m_6898_(stack)) {
            if (this.m_9236_().f_46443_) {
                return InteractionResult.CONSUME;
            }
            // Unlike the game, feeding a baby does not make it grow up faster here.
            if (this.m_146764_() == 0 && !this.m_27593_()) {
                if (!player.m_7500_()) {
                    stack.m_41774_(1);
                }
                this.m_27595_(player);
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_146764_() != 0) {
            this.inLove = 0;
        } else if (this.inLove > 0) {
            this.inLove--;
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InLove", inLove);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.inLove = tag.m_128451_("InLove");
    }
}
