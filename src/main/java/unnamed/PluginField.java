/*
 * Enumerates five plugin attributes, from Name through Actions.
 */
package unnamed;

public enum PluginField {
    Name,
    Version,
    Author,
    Description,
    Actions;
}
