/*
 * Sends a request over the exchange's codec and reads back the response, returning it without
 * calling the chain any further. Request headers go out first, then the body unless an Expect:
 * 100-continue request gets response headers early, and then finishRequest. A send failure is kept
 * only when the exchange has recorded a failure, so a response the server already wrote can still
 * be read; if reading then fails too, the send error is thrown with the read error suppressed.
 * Informational responses are skipped, and the final body is wrapped in a streaming source over
 * the connection.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.internal.http2.ConnectionShutdownException;

public final class ExchangeInterceptor implements Interceptor {
	/**
	 * When true, a 101 response comes back with its body stripped instead of a body read from the
	 * connection.
	 */
	public final boolean forWebSocket;

	public ExchangeInterceptor(boolean forWebSocket) {
		this.forWebSocket = forWebSocket;
	}

	@Override public final HttpResponse intercept(InterceptorChain chain) {
		try {
			// Any other chain type fails here with ClassCastException, which the outer catch
			// rethrows unchanged.
			RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
			HttpExchange exchange = realInterceptorChain.exchange;
			LaunchLoginCallbacks.checkNotNull(exchange);
			final HttpCall call = (HttpCall) exchange.call; // 领取代表网络调用的对象
			final ExchangeCodec codec = (ExchangeCodec) exchange.codec; // 领取负责读写报文的编解码器
			final HttpRequest request = realInterceptorChain.request; // 从拦截器链中取出请求
			final RequestBody requestBody = request.body; // 取出请求体
			// Taken before the headers are written and copied onto every response built below,
			// including skipped 1xx ones.
			final long sentRequestMillis = System.currentTimeMillis(); // 记录发送请求的毫秒数

			IOException sendRequestException = null;
			ResponseBuilder responseBuilder = null; // responseBuilder 负责组装服务器来的响应
			try {
				try {
					codec.writeRequestHeaders(request); // 写入请求头
				} catch (IOException e) {
					/* 将异常记录到 exchange 中 */
					exchange.trackFailure(e);
					throw e; // 再将其抛至上层
				}

				// 请求方法允许携带请求体，并且携带了请求体
				if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
					// 携带了 Expect: 100-Continue 头
					if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
						try {
							codec.flushRequest(); // 先把已写入的请求头刷出
						} catch (IOException e) {
							exchange.trackFailure(e); // 将异常记录到 exchange 中
							throw e;
						}
						// A non-null builder means response headers arrived before any body was
						// written, so the body is skipped below; null sends the body as usual.
						responseBuilder = exchange.readResponseHeaders(true);
					}

					if (responseBuilder == null) {
						LaunchLoginCallbacks.checkNotNull(requestBody);
						final long contentLength = requestBody.contentLength();

						Sink requestBodyOut = codec.createRequestBody(request, contentLength); // 获取用于写请求体的 Sink 对象
						RealBufferedSink bufferedRequestBody = SocketStreams.buffer(new RequestBodyWriter(exchange, requestBodyOut, contentLength)); // 转换为带缓冲的 Sink 对象

						requestBody.writeTo(bufferedRequestBody); // 将请求体写入带缓冲的 Sink 对象
						bufferedRequestBody.close(); // 请求体写完后关闭
					} else {
						// 已收到响应头，不再发送请求体，标记请求已完成
						call.messageDone(exchange, true, false, null);
						if (!(exchange.connection().http2Connection != null)) {
							// 不是 HTTP/2 连接时，该连接不再用于新的交换
							codec.connection().noNewExchanges();
						}
					}
				} else {
					// 没有请求体，标记请求已完成
					call.messageDone(exchange, true, false, null);
				}

				try {
					// Reached on every path, including after the body was skipped for an early
					// response.
					codec.finishRequest(); // 完成请求的发送
				} catch (IOException e) {
					exchange.trackFailure(e); // 将异常记录到 exchange 中
					throw e;
				}
			} catch (IOException e) {
				// Always rethrown, even if the exchange recorded it as a failure.
				if (e instanceof ConnectionShutdownException) {
					throw e;
				}
				// 只有 exchange 记录过失败时，才继续尝试读取响应
				if (!exchange.hasFailure) {
					throw e;
				}
				// Used only if reading also fails; if a response is read successfully, this send
				// error is dropped.
				sendRequestException = e;
			}

			try {
				if (responseBuilder == null) {
					responseBuilder = exchange.readResponseHeaders(false); /* 尚未读取响应头时，现在读取 */
					LaunchLoginCallbacks.checkNotNull(responseBuilder);
				}

				// 关联发出的请求
				responseBuilder.request = request;
				// 与服务器连接的握手信息
				responseBuilder.handshake = exchange.connection().handshake;
				// 发送请求的时间戳
				responseBuilder.sentRequestAtMillis = sentRequestMillis;
				// 接收响应的时间戳
				responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();

				HttpResponse response = responseBuilder.build(); // 从构造器创建响应对象
				int code = response.code;

				// 跳过 1xx 信息性响应（101 除外），继续读取下一个响应头
				while (code == 100 || code >= 102 && code < 200) {
					responseBuilder = exchange.readResponseHeaders(false); // 获取下一个响应头的构造器
					LaunchLoginCallbacks.checkNotNull(responseBuilder);

					responseBuilder.request = request;
					responseBuilder.handshake = exchange.connection().handshake;
					responseBuilder.sentRequestAtMillis = sentRequestMillis;
					responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();

					response = responseBuilder.build(); // 从构造器创建响应对象
					code = response.code;
				}

				// 是否是WebSocket协议升级？ HTTP_SWITCHING_PROTOCOLS:101
				if (forWebSocket && code == 101) {
					/* 升级连接时不读取响应体 */
					response = Responses.stripBody(response);
				} else {
					StreamResponseBody responseBody;
					try {
						final String contentType = response.headers.get("Content-Type");
						long contentLength = codec.reportedContentLength(response);

						// The codec's body source is wrapped in BodySource with the exchange and
						// reported length, and that in turn in ResponseSource for the response
						// body.
						ResponseSource responseSource = new ResponseSource(new BodySource(exchange, codec.openResponseBodySource(response), contentLength));
						responseBody = new StreamResponseBody(contentType, contentLength, responseSource);
					} catch (IOException e) {
						exchange.trackFailure(e); // 将异常记录到 exchange 中
						throw e;
					}
					ResponseBuilder newBuilder = response.newBuilder();
					newBuilder.body = responseBody; // 换上从连接读取的响应体
					newBuilder.responseHook = new IndexedLambda(9);
					response = newBuilder.build();
				}

				// 请求或响应要求关闭连接时，该连接不再复用
				if ("close".equalsIgnoreCase(response.request.headers.get("Connection"))
						|| "close".equalsIgnoreCase(response.headers.get("Connection"))) {
					codec.connection().noNewExchanges();
				}

				// 204/205 响应不应该带有内容
				if ((code == 204 || code == 205)
						&& response.body.contentLength() > 0L) {
					// For example a 204 whose body reports length 10 fails here; if sending had
					// already failed, the catch below throws that send error instead, with this
					// one suppressed.
					throw new ProtocolException(
							"HTTP " + code + " had non-zero Content-Length: " + response.body.contentLength());
				}

				return response;
			} catch (IOException e) {
				// 发送请求时已失败，则把读取响应的异常附加到发送异常上抛出
				if (sendRequestException != null) {
					Throwables.addSuppressed(sendRequestException, e);
					throw sendRequestException;
				}
				throw e;
			}
		} catch (Throwable throwable) {
			// The generic helper lets checked exceptions such as IOException leave intercept,
			// which declares none, as the same object.
			throw sneakyThrow(throwable);
		}
	}

	/* 在未声明受检异常的方法中原样抛出异常 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at run time, so the given exception is thrown as is; the return type
		// only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
