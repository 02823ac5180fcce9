/*
 * Registers one menu type under the "llpswhyrz" namespace through a deferred register, which the
 * register method must attach to an event bus. The menu factory reads an entity id from the
 * opening data and looks the entity up through the inventory. It builds a NinjaNPCContainer only
 * when that entity is a NinjaNPCEntity.
 */
package com.quavetec.hyrz.entity.entities.container;

import com.quavetec.hyrz.entity.entities.biology.NinjaNPCEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModContainers {
    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "llpswhyrz");

    public static final RegistryObject<MenuType<NinjaNPCContainer>> NINJA_NPC_CONTAINER =
        CONTAINERS.register("ninja_npc_container",
            () -> IForgeMenuType.create((id, inv, data) -> {
                int entityId = data.readInt(); // 从数据包中读取实体的 ID
                Entity entity = inv.f_35978_.m_9236_().m_6815_(entityId); // 通过实体 ID 获取实体实例
                if (entity instanceof NinjaNPCEntity) {
                    return new NinjaNPCContainer(id, inv, (NinjaNPCEntity) entity);
                }
                // Any other entity, or no entity found for the id, yields null instead of a
                // container.
                return null;
            }));

    /**
     * Must be called with the mod event bus during setup, otherwise NINJA_NPC_CONTAINER is never
     * registered.
     */
    public static void register(IEventBus eventBus) {
        CONTAINERS.register(eventBus);
    }
}
