/*
 * Final subclass that adds nothing and passes its coroutine and slot arrays straight to
 * ComposeSlotBase.
 */
package unnamed;

public final class ComposeSlotTable extends ComposeSlotBase {
    public ComposeSlotTable(Coroutine coroutine, SlotArray[] slotArrays) {
        super(coroutine, slotArrays);
    }
}
