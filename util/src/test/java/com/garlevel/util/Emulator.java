package com.garlevel.util;

import javax.microedition.midlet.MIDlet;
import org.microemu.app.Headless;

/**
 * MicroEmulator's headless phone, for what needs a MIDP device: record stores, images, fonts.
 */
final class Emulator {

    public static final class Host extends MIDlet {
        /**
         * Does nothing; only the running device is needed.
         */
        protected void startApp() {
        }

        protected void pauseApp() {
        }

        protected void destroyApp(boolean unconditional) {
        }
    }

    private static boolean started;

    /**
     * Synchronized with a flag so the device starts once per JVM, however many tests call it.
     */
    static synchronized void start() {
        if (!started) {
            Headless.main(new String[] { "--usesystemclassloader", Host.class.getName() });
            started = true;
        }
    }
}
