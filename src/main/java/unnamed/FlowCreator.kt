package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * A query as a flow (Room's createFlow): the block runs on a connection of the database at
 * once and again each time one of the tables changes, and each result is emitted.
 */
object FlowCreator {
    @JvmStatic
    fun create(database: RoomDatabase, tableNames: Array<String>, block: (Any?) -> Any?): Flow<Any?> =
        CoroutinesRoom.createFlow(database, false, tableNames, Callable { SqliteConnection.performBlocking(database, true, false, block) })
}
