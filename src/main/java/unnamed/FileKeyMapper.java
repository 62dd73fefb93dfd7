/*
 * Keeps four injected sources and two lazily built values, each made by a ResolverFactory given
 * this mapper and index 0 or 1. getResolved returns the first as a ResolvedState; mapToKeys treats
 * the second as a Map from KeyType to TypeKey.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;

public final class FileKeyMapper {
    public final ValueProvider2 fileSource;
    public final TaskRunner taskRunner;
    public final CacheSource cacheSource;
    public final ValueProvider2 typeSource;
    public final Lazy resolved;
    public final Lazy typeMap;

    public FileKeyMapper(ValueProvider2 fileSource,
                          TaskRunner taskRunner,
                          CacheSource cacheSource,
                          ValueProvider2 typeSource) {
        this.fileSource = fileSource;
        this.taskRunner = taskRunner;
        this.cacheSource = cacheSource;
        this.typeSource = typeSource;

        // resolved: Lazy with initializer ResolverFactory(this, 0)
        Lazy lazy1 = Lazies.lazy(new ResolverFactory(this, 0));
        this.resolved = lazy1;

        // typeMap: Lazy with initializer ResolverFactory(this, 1)
        Lazy lazy2 = Lazies.lazy(new ResolverFactory(this, 1));
        this.typeMap = lazy2;
    }

    public final ResolvedState getResolved() {
        Object value = this.resolved.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ResolvedState) value;
    }

    /**
     * Looks each input up and adds a new TypeKey with the found id, skipping misses, so input
     * order is kept and an empty or unmatched list gives an empty set; equal ids merge only if
     * TypeKey defines equality.
     */
    public final LinkedHashSet mapToKeys(List<? extends KeyType> tasks) {
        LinkedHashSet result = new LinkedHashSet();
        for (KeyType task : tasks) {
            Map map = (Map) this.typeMap.getValue();
            Object found = map.get(task);
            TypeKey key = (TypeKey) found;
            if (key != null) {
                int id = key.id;
                result.add(new TypeKey(id));
            }
        }
        return result;
    }
}
