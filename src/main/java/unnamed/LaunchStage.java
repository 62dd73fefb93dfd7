/*
 * Three stages whose ordinals follow the order of declaration: Initial, Main, Final.
 */
package unnamed;

public enum LaunchStage {
    Initial,
    Main,
    Final,
}
