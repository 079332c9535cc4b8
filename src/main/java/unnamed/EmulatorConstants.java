package unnamed;

/**
 * The traces of an emulator that EmulatorDetector (and the FraudEngine's FindEmulator) look for; the
 * class exists nowhere in the tree and is written from their uses and from what the Android emulator
 * documents of itself.
 */
public final class EmulatorConstants {
    /** The all-zero device id, as EmulatorDetector's own phone-state check names it. */
    public static final String[] KNOWN_DEVICE_IDS = {"000000000000000"};
    /** The emulator's network (MCC 310, MNC 260) with the all-zero subscriber number the detector's own check looks for. */
    public static final String[] KNOWN_IMSI_IDS = {"310260000000000"};
    /** An emulator's number is 1 555 521 and its console port: an even port from 5554 to 5584. */
    public static final String[] KNOWN_PHONE_NUMBERS = new String[16];
    /** The emulator's QEMU pipe device, named goldfish_pipe from Linux 3.10 on. */
    public static final String[] KNOWN_FILES = {"/dev/qemu_pipe", "/dev/goldfish_pipe"};
    /** goldfish, the emulator's virtual hardware, names its tty drivers and its CPU. */
    public static final String[] DRIVER_SIGNATURES = {"goldfish"};
    /** The emulator images' qemud socket and the program that reads their properties from the emulator. */
    public static final String[] EMULATOR_FILES = {"/dev/socket/qemud", "/system/bin/qemu-props"};
    /** Genymotion runs Android in VirtualBox (the vbox86p devices DetectEmulation names): its guest driver's devices. */
    public static final String[] EMULATOR_PATHS = {"/dev/vboxguest", "/dev/vboxuser"};

    static {
        for (int i = 0; i < KNOWN_PHONE_NUMBERS.length; i++) {
            KNOWN_PHONE_NUMBERS[i] = "1555521" + (5554 + 2 * i);
        }
    }

    private EmulatorConstants() {
    }
}
