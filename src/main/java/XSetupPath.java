/**
 * Marks the classes that work with the X server's files under XSetup.javaHome + "nwgfx/". It has
 * no members: every implementer builds its paths from XSetup.javaHome itself.
 */
interface XSetupPath {
}
