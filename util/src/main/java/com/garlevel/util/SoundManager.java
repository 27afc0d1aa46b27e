package com.garlevel.util;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The game's sounds, one MMAPI player each: 0 the menu music, 1 a stone landing, 2 and 3 the
 * captures of the two sides, 4 a completed tutorial or puzzle set. A sound that cannot be loaded
 * or played, as on a machine with no sound device, stays silent.
 */
public final class SoundManager {

    private static final String[] FILES = { "/music.wav", "/stone.wav", "/capture1.wav", "/capture2.wav", "/complete.wav" };

    private static SoundManager instance;
    private final Player[] players = new Player[FILES.length];
    private boolean soundOn = true;

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public void loadSounds() {
        for (int i = 0; i < FILES.length; i++) {
            try {
                // A missing file gives a null stream, and createPlayer rejects it. The catch below
                // then leaves that slot null.
                players[i] = Manager.createPlayer(getClass().getResourceAsStream(FILES[i]), "audio/x-wav");
                // Realizing here does the loading ahead of play.
                players[i].realize();
                if (i == 0) {
                    // -1 loops the menu music until it is stopped.
                    players[i].setLoopCount(-1);
                }
            } catch (Exception e) {
                // Any failure, checked or runtime, only silences that sound.
                players[i] = null;
            }
        }
    }

    /** Plays sound i from its start, unless the sound is off. */
    public void play(int i) {
        // i must be 0 to 4; other values throw ArrayIndexOutOfBoundsException.
        if (!soundOn || players[i] == null) {
            return;
        }
        try {
            // start alone is ignored by a player that is already started, so stopping and
            // rewinding makes a repeated sound begin again.
            players[i].stop();
            players[i].setMediaTime(0);
            players[i].start();
        } catch (Exception e) {
        }
    }

    public void stop() {
        for (int i = 0; i < players.length; i++) {
            try {
                if (players[i] != null) {
                    players[i].stop();
                }
            } catch (Exception e) {
            }
        }
    }

    public boolean isPlaying() {
        for (int i = 0; i < players.length; i++) {
            // True while any sound plays, not only the music.
            if (players[i] != null && players[i].getState() == Player.STARTED) {
                return true;
            }
        }
        return false;
    }

    /** Turns the sound off, stopping what plays, or back on. */
    public void toggleSound() {
        // Turning sound back on does not restart the music; play must be called again.
        soundOn = !soundOn;
        if (!soundOn) {
            stop();
        }
    }
}
