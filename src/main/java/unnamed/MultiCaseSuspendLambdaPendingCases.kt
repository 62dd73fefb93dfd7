// App cases of MultiCaseSuspendLambda whose classes are not written yet: 5 (login check: LoginResultLambda,
// LoginCallback, CoroutineBuilders, LoginDatabase.getDatabase), 7 (search history lookup: RoomHelpers,
// SearchQueryLambda, ScopeQueryLambda, RecordCallback, RecordResultLambda). Cut verbatim; they go back into
// invokeSuspend's when when those classes come in. Nothing constructs 5 or 7 (8, the history's
// record, is back). Not built.
package unnamed

import com.velveza.aidata.plus.search.BaseSearchActivity
import com.velveza.aidata.plus.search.database.RecordDatabase
import com.velveza.aidata.plus.search.database.RecordEntity
import com.velveza.libraryasustorlogin.login.database.LoginDatabase

/*
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // True when at least one login row exists. The query runs on the thread
                        // this block runs on.
                        val loggedIn = LoginDatabase.getDatabase((capturedOwner as FileListViewModel).getApplication()).loginDao().getAll().size > 0
                        val lambda = LoginResultLambda(capturedValue as LoginCallback, loggedIn, null, 0)
                        label = 1
                        if (CoroutineBuilders.withContext(MainDispatcherHolder.dispatcher, lambda, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                val activity = capturedOwner as BaseSearchActivity
                val records: List<*>?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val keyword = (activity.getBinding().searchInput as EditText).text.toString()
                        // A non-empty keyword queries by scope and keyword. An empty one lists
                        // every record of the scope. Labels 1 and 2 both resume into the same
                        // branch.
                        if (keyword.length != 0) {
                            val applicationContext: Context = activity.applicationContext
                            val database = RecordDatabase.Companion.getInstance(applicationContext)
                            val scope = activity.getSearchScope()
                            label = 2
                            // An empty search scope skips the query. The null records then mean no
                            // callback is made.
                            records = if (scope.length == 0) {
                                null
                            } else {
                                val dao = database.recordDao()
                                // The Room call runs synchronously and its list is used directly.
                                RoomHelpers.performBlocking(dao.db, true, false, SearchQueryLambda(scope, keyword, 14)) as List<*>?
                            }
                        } else {
                            val applicationContext: Context = activity.applicationContext
                            val database = RecordDatabase.Companion.getInstance(applicationContext)
                            val scope = activity.getSearchScope()
                            label = 1
                            records = if (scope.length == 0) {
                                null
                            } else {
                                RoomHelpers.performBlocking(database.recordDao().db, true, false, ScopeQueryLambda(scope, 17)) as List<*>?
                            }
                        }
                    }
                    1, 2 -> records = result.getOrThrow() as List<*>?
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result, from an empty scope, never reaches the callback. An empty list
                // still does.
                if (records != null) {
                    val callback = capturedValue as RecordCallback
                    val lambda = RecordResultLambda(callback, records, null, 5)
                    label = 3
                    if (CoroutineBuilders.withContext(MainDispatcherHolder.dispatcher, lambda, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
*/
