/*
 * Immutable HTTP request built from a ViewModelLazy builder. The constructor reads url, method,
 * headers, body and tags from the builder, and toBuilder produces a new builder from those values.
 * toString prints method, url, headers and tags with sensitive header values masked.
 */
package unnamed;

import java.util.Map;

public final class Request3 {
	public final HttpUrl url;
	public final String method;
	public final ParsedHeaders headers;
	public final Map<Class<?>, Object> tags;
	public CacheControl cacheControl;
	public final RequestBody body;
	public Request3(ViewModelLazy init) {
		Intrinsics.checkNotNullParameter(init, "builder");
		HttpUrl initUrl = (HttpUrl) init.url;
		// The url is the only builder field that is validated. If it is missing, construction
		// fails with IllegalStateException.
		if (initUrl == null) throw new IllegalStateException("url == null");
		url = initUrl;
		method = (String) init.method;
		headers = ((HeadersBuilder) init.headers).build();
		body = (RequestBody) init.body;
		tags = MathUtils.toImmutableMap((Map)init.tags);
	}
	public final ViewModelLazy toBuilder() {
		ViewModelLazy loaders = new ViewModelLazy();
		loaders.tags = AlignmentLines.EMPTY;
		loaders.url = url;
		loaders.method = method;
		loaders.body = body;
		// Empty tags reuse AlignmentLines.EMPTY. Non-empty tags go through toMutableMap so the
		// builder can add to them.
		loaders.tags = this.tags.isEmpty() ? AlignmentLines.EMPTY : MathUtils.toMutableMap(this.tags);
		loaders.headers = headers.newBuilder();
		return loaders;
	}
	@Override
	public final String toString() {
		StringBuilder result = new StringBuilder(32);
		result.append("Request{method=");
		result.append(method);
		result.append(", url=");
		result.append(this.url);
		ParsedHeaders headers = this.headers;
		if (headers.size() != 0) {
			result.append(", headers=[");
			int index = 0;
			for (Object obj : headers) {
				int i = index + 1;
				// The counter is incremented per header. If it ever wraps to a negative int,
				// throwIndexOverflow is called instead of continuing.
				if (index < 0) {
					CollectionUtils.throwIndexOverflow();
					throw null;
				}
				ResultPair pair = (ResultPair)obj;
				String str = (String)pair.first;
				String value = (String)pair.second;
				if (index > 0) result.append(", ");
				result.append(str);
				result.append(':');
				// A header flagged by IoUtils.isSensitiveHeader keeps its name, but its value is
				// printed as a mask.
				if (IoUtils.isSensitiveHeader(str)) value = "██";
				result.append(value);
				index = i;
			}
			result.append(']');
		}

		Map map = this.tags;
		if (!map.isEmpty()) {
			result.append(", tags=");
			result.append(map);
		}
		result.append('}');
		return result.toString();
	}
}
