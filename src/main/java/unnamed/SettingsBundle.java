/*
 * Holds eleven final values copied once from a SettingsSource: five strings, a SettingsKind, three
 * Booleans and two Integers.
 */
package unnamed;

public final class SettingsBundle {

    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final SettingsKind kindValue;
    public final String fifthText;
    public final Boolean flagOne;
    public final Boolean flagTwo;
    public final Boolean flagThree;
    public final Integer countOne;
    public final Integer countTwo;

    /**
     * Copies each source field with a cast to this class's field type and no other check, so null
     * values stay null; every Boolean and Integer here may be null and must be checked before
     * unboxing.
     */
    public SettingsBundle(SettingsSource source) {
        this.firstText = (String) source.firstText;
        this.secondText = (String) source.secondText;
        this.thirdText = (String) source.thirdText;
        this.fourthText = (String) source.fourthText;
        this.kindValue = (SettingsKind) source.kindValue;
        this.fifthText = (String) source.fifthText;
        this.flagOne = (Boolean) source.flagOne;
        this.flagTwo = (Boolean) source.flagTwo;
        this.flagThree = (Boolean) source.flagThree;
        this.countOne = (Integer) source.countOne;
        this.countTwo = (Integer) source.countTwo;
    }
}
