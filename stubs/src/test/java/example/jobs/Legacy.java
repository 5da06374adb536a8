package example.jobs;

/**
 * A class whose initialization fails, as the logging adapters that probe for absent libraries
 * leave behind.
 */
class Legacy {
    private static final int BASE = Integer.parseInt("none");

    static int value(int round) {
        return BASE + round;
    }
}
