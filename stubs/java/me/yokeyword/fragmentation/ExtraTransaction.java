// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served by Maven Central): ExtraTransaction.
package me.yokeyword.fragmentation;

/** Handle for extra transaction options; the project only passes it around as a type. */
public class ExtraTransaction {
    /**
     * Has none of Fragmentation's option methods.
     */
    ExtraTransaction() {
    }
}
