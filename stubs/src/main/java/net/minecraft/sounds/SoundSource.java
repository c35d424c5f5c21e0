// Stand-in for the game's SoundSource: the volume category of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER,
    PLAYERS
}
