/*
 * Deferred block registry for two blocks, each paired with an item registered into ModItem.ITEMS
 * from a static block that assigns a ModItem field. Each item supplier calls the block's
 * RegistryObject get, so the item can only be built after the block registry has run. Static
 * initializers run in textual order, which the field layout depends on.
 */
package com.quavetec.hyrz.block;

import com.quavetec.hyrz.HyrzMod;
import com.quavetec.hyrz.block.blocks.DetonatorItemBlock;
import com.quavetec.hyrz.block.blocks.LetterBoxBlock;
import com.quavetec.hyrz.item.ModItem;
import com.quavetec.hyrz.item.items.DetonatorItem;
import com.quavetec.hyrz.item.items.LetterBoxItem;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlock {

    /**
     * BLOCKS is filled during class initialization, before any call to this method can run, even
     * though it is declared below.
     */
    public static void register(IEventBus eventBus) {BLOCKS.register(eventBus);}

    /**
     * This must stay above the RegistryObject fields, because registryBlock reads BLOCKS while
     * those fields initialize; moved lower, BLOCKS would still be null and class loading would
     * fail.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, HyrzMod.MODID);

    /**
     * The supplier runs at registry time, so a fresh properties chain is built for the single
     * block instance.
     */
    public static final RegistryObject<Block> DETONATORITEMBLOCK = registryBlock("detonatoritemblock",
            () -> {
                BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_()
                        .m_60910_()
                        .m_60966_()
                        .m_60978_(0.5F)
                        .m_60918_(SoundType.f_56758_);
                return new DetonatorItemBlock(properties);
            });

    static {
        // The item shares the block's registry name; its supplier defers DETONATORITEMBLOCK.get
        // until item registration, when the block already exists.
        ModItem.DETONATORITEM = ModItem.ITEMS.register("detonatoritemblock",
                () -> new DetonatorItem(DETONATORITEMBLOCK.get(), new Item.Properties()));
    }

    /**
     * The state function given to m_60953_ returns 5 for every state.
     */
    public static final RegistryObject<Block> LETTERBOXBLOCK = registryBlock("letterboxblock",
            () ->{
                BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_()
                        .m_60955_()
                        .m_60966_()
                        .m_60978_(1.0F)
                        .m_60918_(SoundType.f_56736_)
                        .m_60953_((state) -> {return 5;});
                return new LetterBoxBlock(properties);
            });

    static {
        // ModItem.LETTERBOXBLOCK holds the item here, not a block.
        ModItem.LETTERBOXBLOCK = ModItem.ITEMS.register("letterboxblock",
                () -> new LetterBoxItem(LETTERBOXBLOCK.get(), new Item.Properties()));
    }

    /**
     * The generic type lets callers keep the concrete block subclass in the returned
     * RegistryObject.
     */
    private static <T extends Block> RegistryObject<T> registryBlock(String name, Supplier<T> block) {
        return BLOCKS.register(name, block);
    }
}
