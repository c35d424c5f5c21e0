// Stand-in for the game's CommandBuildContext: the registries commands may read; none here.
package net.minecraft.commands;

public interface CommandBuildContext {
}
