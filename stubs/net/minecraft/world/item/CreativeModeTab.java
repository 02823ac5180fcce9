// Stand-in for net.minecraft.world.item.CreativeModeTab: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final CreativeModeTab.DisplayItemsGenerator displayItemsGenerator;
    private ItemStack iconItemStack;
    private List<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator,
            CreativeModeTab.DisplayItemsGenerator displayItemsGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    // Forge: a builder for a tab
    public static CreativeModeTab.Builder builder() {
        return new CreativeModeTab.Builder();
    }

    // getDisplayName
    public Component m_40786_() {
        return displayName;
    }

    // getIconItem: made once, on first request
    public ItemStack m_40787_() {
        if (iconItemStack == null) {
            iconItemStack = iconGenerator.get();
        }
        return iconItemStack;
    }

    // buildContents: runs the tab's generator and keeps what it lists
    public void m_269498_(CreativeModeTab.ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.m_257865_(parameters, stack -> {
            if (stack.m_41613_() != 1) {
                throw new IllegalArgumentException("Stack size must be exactly 1");
            }
            // Duplicate stacks are accepted here, while Minecraft throws when the same stack is
            // added to a tab twice and leaves out items whose feature flag is off.
            items.add(stack);
        });
        displayItems = items;
    }

    // getDisplayItems: what the last buildContents listed
    public Collection<ItemStack> m_260957_() {
        return Collections.unmodifiableList(displayItems);
    }

    // The context a tab's contents are built in
    public static class ItemDisplayParameters {
        /**
         * Only the permission flag is kept, and nothing reads it; Minecraft's parameters also
         * carry the enabled feature flags and a registry lookup.
         */
        private final boolean hasPermissions;

        public ItemDisplayParameters(boolean hasPermissions) {
            this.hasPermissions = hasPermissions;
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        // accept
        void m_257865_(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output);
    }

    @FunctionalInterface
    public interface Output {
        // accept(ItemStack)
        void m_246342_(ItemStack stack);

        // accept(ItemLike)
        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }

    public static class Builder {
        private Component displayName = Component.m_130674_("");
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private CreativeModeTab.DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

        // icon
        public CreativeModeTab.Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        // title
        public CreativeModeTab.Builder m_257941_(Component title) {
            this.displayName = title;
            return this;
        }

        // displayItems
        public CreativeModeTab.Builder m_257501_(CreativeModeTab.DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        // build
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator);
        }
    }
}
