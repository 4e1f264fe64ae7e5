// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served by Maven Central): global settings.
package me.yokeyword.fragmentation;

/** Global settings, installed once: Fragmentation.builder().debug(false).install(). */
public class Fragmentation {
    private static Fragmentation instance = new Fragmentation(new FragmentationBuilder());
    private final boolean debug;

    Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
    }

    public static Fragmentation getDefault() {
        return instance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /** With debug on, the delegates log each fragment transaction. */
    public boolean isDebug() {
        return debug;
    }

    /**
     * Only debug is kept; Fragmentation's builder also takes stackViewMode and handleException.
     */
    public static class FragmentationBuilder {
        boolean debug;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            instance = new Fragmentation(this);
            return instance;
        }
    }
}
