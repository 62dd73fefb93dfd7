/*
 * Sends log messages through an event transport chosen by the configured encoding mode. The
 * constructor initializes the transport runtime for the context, builds a factory for a fixed
 * destination and wraps two transports in LazyValue holders. log encodes each message for the mode
 * and sends it with a priority derived from the message.
 */
package unnamed;

import android.content.Context;

public final class ConfigDataSourceProvider implements EventLogger {
    public final LoggerConfig config;
    public LazyValue jsonSource;
    public final LazyValue defaultSource;

    public ConfigDataSourceProvider(Context context, LoggerConfig loggerConfig) {
        this.config = loggerConfig;
        CctTransportDestination destination = CctTransportDestination.INSTANCE;
        // Initialization comes before getInstance, so this order must be kept.
        TransportRuntimes.initialize(context);
        EventTransportFactory transportFactory = TransportRuntimes.getInstance().newFactory(destination);
        // the JSON transport exists only when the destination accepts that encoding
        if (CctTransportDestination.SUPPORTED_ENCODINGS.contains(new EncodingName("json"))) {
            this.jsonSource = new LazyValue(new TransportSupplier(2, transportFactory));
        }
        this.defaultSource = new LazyValue(new TransportSupplier(3, transportFactory));
    }

    @Override
    public final void log(LogMessage message) {
        int mode = this.config.encodingMode;
        EventPriority lowPriority = EventPriority.VERY_LOW;
        EventPriority defaultPriority = EventPriority.DEFAULT;
        // Mode 0 uses the JSON transport and drops the message silently when that transport was
        // never created; every other mode goes to the default transport.
        if (mode == 0) {
            if (this.jsonSource != null) {
                EventTransport transport = (EventTransport) this.jsonSource.get();

                // A message priority of 0 maps to VERY_LOW and any other value maps to DEFAULT;
                // the same mapping is repeated for the default transport below.
                TransportEvent event = message.priority != 0 ? new TransportEvent(message.encode(mode), defaultPriority) : new TransportEvent(message.encode(mode), lowPriority);

                transport.send(event);
                return;
            }
            return;
        }
        EventTransport transport2 = (EventTransport) this.defaultSource.get();

        TransportEvent event2 = message.priority != 0 ? new TransportEvent(message.encode(mode), defaultPriority) : new TransportEvent(message.encode(mode), lowPriority);

        transport2.send(event2);
    }
}
