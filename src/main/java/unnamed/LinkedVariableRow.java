/*
 * Stores a sparse row of float values keyed by variable id in three parallel arrays. Their slots
 * are chained through nextIndices into a singly linked list sorted by ascending id. addVariable
 * accumulates into an entry, putVariable overwrites one and removeVariable unlinks one. Each link
 * or unlink also adjusts the variable's rowUsageCount and calls addToRow or removeFromRow with
 * owner, though removal can skip that call. Slots are handed out in array order through tail and
 * reused after removals, and the arrays double when no slot is free. Readers walk the chain from
 * head for at most size steps.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedVariableRow {
    /**
     * Its context is read as a RowVariable array indexed by variable id, which clear, getVariable
     * and toString use to turn stored ids back into variables.
     */
    public final FileTaskRepository cache;
    /**
     * Length of the three parallel arrays; starts at 8 and doubles whenever an insert finds no
     * usable slot.
     */
    public int capacity;
    /**
     * Slot of the first linked entry, or -1 when the row is empty.
     */
    public int head;
    /**
     * Set once tail has run past the last slot; from then on tail names a candidate slot for reuse
     * instead of the last slot filled in order.
     */
    public boolean isFull;
    /**
     * For each slot, the slot of the next entry in id order, with -1 ending the chain.
     */
    public int[] nextIndices;
    public final Poolable owner;
    /**
     * Number of linked entries; every walk stops after this many steps even if it has not reached
     * -1.
     */
    public int size;
    public int tail;
    /**
     * removeVariable writes -1 here to mark a slot that later inserts may refill.
     */
    public int[] variableIds;
    public float[] values;

    public LinkedVariableRow(Poolable owner, FileTaskRepository cache) {
        this.owner = owner;
        this.cache = cache;
        this.capacity = 8;
        this.variableIds = new int[8];
        this.nextIndices = new int[8];
        this.values = new float[8];
        this.head = -1;
        this.tail = -1;
        this.isFull = false;
        this.size = 0;
    }

    /**
     * Adds value to the variable's entry, creating the entry when it is absent. Values within
     * 0.001 of zero are ignored, and a sum landing in that band is snapped to zero and its entry
     * unlinked; remove decides whether the variable is also told to drop this row. Example: an
     * entry holding 0.5 plus -0.5005 gives -0.0005, which becomes 0 and is unlinked.
     */
    public final void addVariable(RowVariable variable, float value, boolean remove) {
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int current = this.head;
        // Empty row: the entry goes into slot 0 as the whole chain.
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.rowUsageCount++;
            variable.addToRow(this.owner);
            this.size++;
            if (!this.isFull) {
                this.tail++;
                int[] ids = this.variableIds;
                if (this.tail >= ids.length) {
                    this.isFull = true;
                    this.tail = ids.length - 1;
                    return;
                }
            }
            return;
        }
        int previous = -1;
        int counter = 0;
        // previous ends as the last visited entry with a smaller id, which in the sorted chain is
        // the node the new entry must follow; if there is none, the new entry becomes the head.
        while (current != -1 && counter < this.size) {
            int currentId = this.variableIds[current];
            int variableId = variable.id;
            if (currentId != variableId) {
                if (currentId < variableId) {
                    previous = current;
                }
                current = this.nextIndices[current];
                counter++;
            } else {
                float[] valueArray = this.values;
                float sum = valueArray[current] + value;
                if (sum > -0.001f && sum < 0.001f) {
                    sum = 0.0f;
                }
                valueArray[current] = sum;
                if (sum == 0.0f) {
                    if (current == this.head) {
                        this.head = this.nextIndices[current];
                    } else {
                        int[] next = this.nextIndices;
                        next[previous] = next[current];
                    }
                    if (remove) {
                        variable.removeFromRow(this.owner);
                    }
                    if (this.isFull) {
                        this.tail = current;
                    }
                    variable.rowUsageCount--;
                    this.size--;
                    return;
                }
                return;
            }
        }
        // The next fresh slot is tail + 1. When the row is full, the slot at tail is used if its
        // id is -1; otherwise the slot is pushed past the end to force a scan or growth.
        int slot = this.tail + 1;
        if (this.isFull) {
            int[] ids = this.variableIds;
            if (ids[this.tail] != -1) {
                slot = ids.length;
            } else {
                slot = this.tail;
            }
        }
        int[] ids = this.variableIds;
        // The scan runs only while fewer entries are linked than slots exist, so a completely
        // packed array goes straight to growth.
        if (slot >= ids.length && this.size < ids.length) {
            // look for a free slot left by a removed variable
            int index = 0;
            while (true) {
                int[] idArray = this.variableIds;
                if (index >= idArray.length) {
                    break;
                }
                if (idArray[index] == -1) {
                    slot = index;
                    break;
                }
                index++;
            }
        }
        // Growth doubles the arrays, and the new entry takes the first new slot. Example: capacity
        // 8 with all 8 slots linked gives slot 8 and capacity 16, with tail set to 7, which the
        // tail++ below moves to 8.
        if (slot >= this.variableIds.length) {
            slot = this.variableIds.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.isFull = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        int[] currentIds = this.variableIds;
        currentIds[slot] = variable.id;
        this.values[slot] = value;
        if (previous != -1) {
            int[] next = this.nextIndices;
            next[slot] = next[previous];
            next[previous] = slot;
        } else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        variable.rowUsageCount++;
        variable.addToRow(this.owner);
        this.size++;
        if (!this.isFull) {
            this.tail++;
        }
        // Once tail reaches the array end, every slot has been handed out in order, so tail is
        // pinned to the last slot and the row is marked full.
        if (this.tail >= this.variableIds.length) {
            this.isFull = true;
            this.tail = currentIds.length - 1;
        }
    }

    /**
     * Tells each linked variable to drop this row, then resets the chain to empty; array contents
     * stay in place and the next insert writes slot 0.
     */
    public final void clear() {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.size) {
            RowVariable variable = ((RowVariable[]) this.cache.context)[this.variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(this.owner);
            }
            current = this.nextIndices[current];
            counter++;
        }
        this.head = -1;
        this.tail = -1;
        this.isFull = false;
        this.size = 0;
    }

    /**
     * Walks the chain from head and returns 0 when no entry has the variable's id.
     */
    public final float getVariableValue(RowVariable variable) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.size) {
            if (this.variableIds[current] == variable.id) {
                return this.values[current];
            }
            current = this.nextIndices[current];
            counter++;
        }
        return 0.0f;
    }

    public final int getCurrentSize() {
        return this.size;
    }

    /**
     * position counts entries in id order from the head, not array slots; a position at or past
     * size returns null.
     */
    public final RowVariable getVariable(int position) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.size) {
            if (counter == position) {
                return ((RowVariable[]) this.cache.context)[this.variableIds[current]];
            }
            current = this.nextIndices[current];
            counter++;
        }
        return null;
    }

    /**
     * Same walk as getVariable, returning 0 when position is at or past size.
     */
    public final float getValueAt(int position) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.size) {
            if (counter == position) {
                return this.values[current];
            }
            current = this.nextIndices[current];
            counter++;
        }
        return 0.0f;
    }

    /**
     * Sets rather than adds. An existing entry is overwritten, and exactly zero removes the entry
     * and tells the variable to drop the row. Any other value, however small, is stored, with slot
     * choice and linking as in addVariable.
     */
    public final void putVariable(RowVariable variable, float value) {
        if (value == 0.0f) {
            removeVariable(variable, true);
            return;
        }
        int current = this.head;
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.rowUsageCount++;
            variable.addToRow(this.owner);
            this.size++;
            if (!this.isFull) {
                this.tail++;
                int[] ids = this.variableIds;
                if (this.tail >= ids.length) {
                    this.isFull = true;
                    this.tail = ids.length - 1;
                    return;
                }
            }
            return;
        }
        int previous = -1;
        int counter = 0;
        while (current != -1 && counter < this.size) {
            int currentId = this.variableIds[current];
            int variableId = variable.id;
            if (currentId == variableId) {
                this.values[current] = value;
                return;
            }
            if (currentId < variableId) {
                previous = current;
            }
            current = this.nextIndices[current];
            counter++;
        }
        int slot = this.tail + 1;
        if (this.isFull) {
            int[] ids = this.variableIds;
            if (ids[this.tail] != -1) {
                slot = ids.length;
            } else {
                slot = this.tail;
            }
        }
        int[] ids = this.variableIds;
        if (slot >= ids.length && this.size < ids.length) {
            // look for a free slot left by a removed variable
            int index = 0;
            while (true) {
                int[] idArray = this.variableIds;
                if (index >= idArray.length) {
                    break;
                }
                if (idArray[index] == -1) {
                    slot = index;
                    break;
                }
                index++;
            }
        }
        if (slot >= this.variableIds.length) {
            slot = this.variableIds.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.isFull = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        int[] currentIds = this.variableIds;
        currentIds[slot] = variable.id;
        this.values[slot] = value;
        if (previous != -1) {
            int[] next = this.nextIndices;
            next[slot] = next[previous];
            next[previous] = slot;
        } else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        variable.rowUsageCount++;
        variable.addToRow(this.owner);
        int newSize = this.size + 1;
        this.size = newSize;
        if (!this.isFull) {
            this.tail++;
        }
        int[] finalIds = this.variableIds;
        // Unlike addVariable, this also marks the row full as soon as the entry count reaches the
        // array length.
        if (newSize >= finalIds.length) {
            this.isFull = true;
        }
        if (this.tail >= finalIds.length) {
            this.isFull = true;
            this.tail = finalIds.length - 1;
        }
    }

    /**
     * Unlinks the variable's entry and returns its value, or 0 if it is absent. The slot's id
     * becomes -1, and a full row points tail at it so the next insert takes that slot directly.
     * rowUsageCount drops whether or not removeFromDefinition asks the variable to forget the row.
     */
    public final float removeVariable(RowVariable variable, boolean removeFromDefinition) {
        int current = this.head;
        if (current == -1) {
            return 0.0f;
        }
        int previous = -1;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            if (this.variableIds[current] == variable.id) {
                if (current == this.head) {
                    this.head = this.nextIndices[current];
                } else {
                    int[] next = this.nextIndices;
                    next[previous] = next[current];
                }
                if (removeFromDefinition) {
                    variable.removeFromRow(this.owner);
                }
                variable.rowUsageCount--;
                this.size--;
                this.variableIds[current] = -1;
                if (this.isFull) {
                    this.tail = current;
                }
                return this.values[current];
            }
            int following = this.nextIndices[current];
            previous = current;
            current = following;
        }
        return 0.0f;
    }

    /**
     * Emits one segment per entry in chain order, each holding the value and then the variable
     * looked up in cache.context; an empty row gives an empty string.
     */
    @Override
    public final String toString() {
        String str = "";
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.size) {
            StringBuilder sb = new StringBuilder(ErrorFactory.concat(str, " -> "));
            sb.append(this.values[current]);
            sb.append(" : ");
            sb.append(((RowVariable[]) this.cache.context)[this.variableIds[current]]);
            current = this.nextIndices[current];
            counter++;
            str = sb.toString();
        }
        return str;
    }
}
