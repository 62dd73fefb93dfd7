package unnamed;

/**
 * Which rows of the file backup database a scan result goes to: Backup the folders the backup
 * covers (table_file_backup_directory), Scan the files found in them, one upload task each
 * (table_file_backup). The DAO takes the ordinal.
 */
public enum BackupTable {
    Backup,
    Scan
}
