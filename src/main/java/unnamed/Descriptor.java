/*
 * A read-only view of a record: its name, count, size and indexed int values.
 */
package unnamed;

public interface Descriptor {
  RecordInfo getRecord();

  int getCount();

  int getSize();

  String getName();

  int getValueAt(int index);
}
