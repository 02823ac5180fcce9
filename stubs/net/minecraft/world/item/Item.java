// Stand-in for net.minecraft.world.item.Item: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    // BY_BLOCK: the item of each block that has one (filled by BlockItem)
    public static final Map<Block, Item> f_41373_ = new HashMap<>();

    private final int maxStackSize;
    private final int maxDamage;
    @Nullable
    private final FoodProperties foodProperties;
    private Object renderProperties;
    private boolean renderPropertiesInitialised;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.foodProperties = properties.foodProperties;
    }

    // the name the item is registered under (vanilla items by Items, the mod's by its DeferredRegister)
    @Nullable
    ResourceLocation registryName() {
        return ForgeRegistries.ITEMS.getKey(this);
    }

    // byBlock
    public static Item m_41439_(Block block) {
        Item item = f_41373_.get(block);
        return item != null ? item : Items.f_41852_;
    }

    // asItem
    @Override
    public Item m_5456_() {
        return this;
    }

    // ---- properties ----

    // getMaxStackSize
    public int m_41459_() {
        return maxStackSize;
    }

    // getMaxDamage
    public int m_41462_() {
        return maxDamage;
    }

    // isEdible
    public boolean m_41472_() {
        return foodProperties != null;
    }

    // getFoodProperties
    @Nullable
    public FoodProperties m_41473_() {
        return foodProperties;
    }

    // getDescriptionId: item.<namespace>.<path>
    public String m_5524_() {
        ResourceLocation name = registryName();
        return name == null ? "item.unregistered" : "item." + name.toString().replace(':', '.');
    }

    // getDescriptionId(ItemStack)
    public String m_5671_(ItemStack stack) {
        return m_5524_();
    }

    // getName(ItemStack)
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5671_(stack));
    }

    // ---- behaviour hooks the mod's items override ----

    // use: an edible item starts being eaten when the player can eat it
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_41472_()) {
            if (foodProperties.m_38747_() || player.m_36324_().m_38721_()) {
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(stack);
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    // useOn: a plain item does nothing to a block
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    // finishUsingItem: food is eaten (FoodData) and one is used up unless the player builds instantly
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (m_41472_() && entity != null) {
            if (entity instanceof Player player) {
                player.m_36324_().m_38712_(this, stack);
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            } else {
                stack.m_41774_(1);
            }
        }
        return stack;
    }

    // releaseUsing: called when the use key is let go before the use duration ran out
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    // onUseTick: every tick while the item is being used
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseTicks) {
    }

    // getUseDuration
    public int m_8105_(ItemStack stack) {
        if (m_41472_()) {
            return foodProperties.m_38748_() ? 16 : 32;
        }
        return 0;
    }

    // getUseAnimation
    public UseAnim m_6164_(ItemStack stack) {
        return m_41472_() ? UseAnim.EAT : UseAnim.NONE;
    }

    // useOnRelease: the crossbow acts when released
    public boolean m_41463_(ItemStack stack) {
        return stack.m_150930_(Items.f_42717_);
    }

    // appendHoverText
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    // hurtEnemy: returns whether the hit counts as a use of the item
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    // inventoryTick
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    // Forge: whether wearing this stack lets the entity glide (only an elytra does; none exists here)
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        return false;
    }

    // Forge: hands the item's client extensions (custom renderer) to the consumer
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    // Forge: the client extensions this item set up in initializeClient (asked once, then kept)
    public Object getRenderPropertiesInternal() {
        if (!renderPropertiesInitialised) {
            renderPropertiesInitialised = true;
            initializeClient(extensions -> {
                if (renderProperties != null) {
                    throw new IllegalStateException("Client extensions already set for " + this);
                }
                renderProperties = extensions;
            });
        }
        return renderProperties;
    }

    @Override
    public String toString() {
        ResourceLocation name = registryName();
        return name == null ? getClass().getSimpleName() : name.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        FoodProperties foodProperties;

        // stacksTo
        public Item.Properties m_41487_(int size) {
            if (maxDamage > 0) {
                throw new IllegalStateException("Unable to have damage AND stack.");
            }
            this.maxStackSize = size;
            return this;
        }

        // durability: a damageable item does not stack
        public Item.Properties m_41503_(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }

        // defaultDurability
        public Item.Properties m_41499_(int damage) {
            return maxDamage == 0 ? m_41503_(damage) : this;
        }

        // food
        public Item.Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }
    }
}
