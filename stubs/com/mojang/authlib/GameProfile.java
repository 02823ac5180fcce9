// Stand-in for com.mojang.authlib.GameProfile: plain replacement written from the mod's calls (no registry serves the original).
package com.mojang.authlib;

import java.util.Objects;
import java.util.UUID;

/** A player's account: id and name. */
public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        if (id == null && (name == null || name.isBlank())) {
            throw new IllegalArgumentException("Name and ID cannot both be blank");
        }
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof GameProfile p && Objects.equals(p.id, this.id) && Objects.equals(p.name, this.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.name);
    }

    @Override
    public String toString() {
        return "GameProfile{id=" + this.id + ", name=" + this.name + "}";
    }
}
