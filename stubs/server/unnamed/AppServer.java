/*
 * Each accepted connection gets a pipeline of an HTTP codec and a 1 MiB aggregator, then the
 * WebSocket handler on /ws, then HttpHandler for other requests and FrameHandler for binary
 * frames; while refusing is set, initChannel closes the connection before building it. One
 * event-loop thread serves every connection. FrameHandler decodes each frame, records it in
 * received and marks the connection's first envelope; onMessage then acks each message of an
 * envelope as firstEnvelopeId plus its index, and notes the id in handledEnvelopes, which a first
 * envelope with id 0 clears together with the cached replies. A repeated id is not handled again:
 * it gets the cached reply resent, and only when the envelope expects a response. handle picks the
 * handler by the request's exact class; a missing handler or a thrown exception gives no reply and
 * a line on standard error.
 */
package unnamed;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app server's replacement, for the tests and the start: a WebSocket and HTTP server on Netty
 * on a free port of 127.0.0.1, keeping its state in memory. It speaks the app's envelope protocol
 * with the app's own message classes and MessageCodec, one message to a binary frame, at path
 * /ws:
 * <ul>
 * <li>an envelope (ControlMessage) from the app is acked at once, its request handled once and
 * replied to once with a RepliedMessage; an envelope sent again after a reconnect is acked again
 * only. A connection whose first envelope has id 0 starts a new app session.</li>
 * <li>a PingMessage is answered with a PongMessage carrying this server's clock.</li>
 * <li>messages and batches are pushed with push and pushBatch.</li>
 * </ul>
 * Over HTTP, POST /api/log/&lt;id&gt; (error logs and crash reports) is answered 200 and its body
 * kept. Requests are answered by the handler registered for their class with on(...).
 */
public class AppServer {

    /**
     * Answers one request message; a null answer sends no reply.
     */
    public interface Handler<T extends Message> {
        Message handle(T request) throws Exception;
    }

    private final NioEventLoopGroup group = new NioEventLoopGroup(1);
    private final ChannelGroup clients = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private final Map<Class<?>, Handler<Message>> handlers = new ConcurrentHashMap<>();
    /** The sign-in and profiles. */
    public final AuthService auth = new AuthService(this);
    /** The cards, coupons, referral programmes and payments. */
    public final WalletService wallet = new WalletService(this);
    private final Set<Long> handledEnvelopes = new HashSet<>();
    private final Map<Long, Message> replies = new ConcurrentHashMap<>();
    private final List<Message> received = new CopyOnWriteArrayList<>();
    private final Map<String, List<String>> logs = new ConcurrentHashMap<>();
    private Channel serverChannel;
    private long nextPushEnvelopeId;
    private volatile boolean dropNextEnvelope;
    private volatile boolean refusing;
    private volatile long clockOffsetMs;
    private volatile int connectionCount;
    public final OrderService orders = new OrderService(this);
    /** Tariffs, pickup times, drives, prices, driver search and new orders. */
    public final BookingService booking = new BookingService(this);
    /** Places, regions, drivers near a point and saved places. */
    public final MapService map = new MapService(this);

    /**
     * Starts listening on a free port of 127.0.0.1.
     */
    public AppServer start() throws InterruptedException {
        serverChannel = new ServerBootstrap()
                .group(group)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel channel) {
                        if (refusing) {
                            channel.close();
                            return;
                        }
                        channel.pipeline().addLast(
                                new HttpServerCodec(),
                                new HttpObjectAggregator(1048576),
                                new WebSocketServerProtocolHandler("/ws", null, false, 1048576),
                                new HttpHandler(),
                                new FrameHandler());
                    }
                })
                .bind("127.0.0.1", 0).sync().channel();
        return this;
    }

    public void stop() {
        clients.close().awaitUninterruptibly();
        serverChannel.close().awaitUninterruptibly();
        group.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).awaitUninterruptibly();
    }

    /**
     * The base URL, as the app's server_url setting takes it.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + ((InetSocketAddress) serverChannel.localAddress()).getPort() + "/";
    }

    /**
     * Registers the handler that answers requests of the given message class.
     */
    @SuppressWarnings("unchecked")
    public <T extends Message> void on(Class<T> requestClass, Handler<T> handler) {
        handlers.put(requestClass, (Handler<Message>) handler);
    }

    /**
     * Sends a message to every connected app, as it is: no envelope and no ack.
     */
    public void push(Message message) {
        clients.writeAndFlush(frame(message));
    }

    /**
     * Sends the messages as one batch, with envelope ids that go on from the last batch's; the app
     * acks it with the last id.
     */
    public synchronized ControlMessage pushBatch(Message... messages) {
        ControlMessage batch = new ControlMessage(nextPushEnvelopeId, Arrays.asList(messages), false);
        nextPushEnvelopeId += messages.length;
        push(batch);
        return batch;
    }

    /**
     * Pings every connected app with this server's clock.
     */
    public void ping() {
        push(new PingMessage(now()));
    }

    /**
     * Closes every connection, as when the network drops.
     */
    public void dropConnections() {
        clients.close().awaitUninterruptibly();
    }

    /**
     * Closes each new connection at once while set, as when the network is down.
     */
    public void setRefusing(boolean refusing) {
        this.refusing = refusing;
    }

    /**
     * The next envelope that arrives closes its connection before it is acked or handled.
     */
    public void dropNextEnvelope() {
        dropNextEnvelope = true;
    }

    /**
     * Sets this server's clock ahead of the machine's by the given time.
     */
    public void setClockOffset(long offsetMs) {
        clockOffsetMs = offsetMs;
    }

    /**
     * Every message received from the apps, envelopes as they came, in order.
     */
    public List<Message> getReceived() {
        return new ArrayList<>(received);
    }

    /**
     * The bodies posted to /api/log/&lt;id&gt;, in order.
     */
    public List<String> getLogs(String id) {
        List<String> bodies = logs.get(id);
        return bodies == null ? new ArrayList<String>() : new ArrayList<>(bodies);
    }

    /**
     * How many WebSocket connections have been opened so far.
     */
    public int getConnectionCount() {
        return connectionCount;
    }

    private long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    private static BinaryWebSocketFrame frame(Message message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            MessageCodec.write(message, bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new BinaryWebSocketFrame(Unpooled.wrappedBuffer(bytes.toByteArray()));
    }

    private void onMessage(Channel channel, Message message, boolean firstEnvelope) {
        if (message instanceof ControlMessage) {
            ControlMessage envelope = (ControlMessage) message;
            if (dropNextEnvelope) {
                dropNextEnvelope = false;
                channel.close();
                return;
            }
            for (int i = 0; i < envelope.messages.size(); i++) {
                long envelopeId = envelope.firstEnvelopeId + i;
                channel.writeAndFlush(frame(new AckMessage(envelopeId)));
                boolean isNew;
                synchronized (handledEnvelopes) {
                    if (firstEnvelope && envelopeId == 0) {
                        handledEnvelopes.clear();
                        replies.clear();
                    }
                    isNew = handledEnvelopes.add(envelopeId);
                }
                // An envelope comes again when its ack was lost, and then its reply was lost too.
                Message reply = isNew ? handle(envelope.messages.get(i)) : replies.get(envelopeId);
                if (reply != null && envelope.expectsResponse) {
                    replies.put(envelopeId, reply);
                    channel.writeAndFlush(frame(new RepliedMessage(envelopeId, reply)));
                }
            }
        } else if (message instanceof PingMessage) {
            channel.writeAndFlush(frame(new PongMessage(((PingMessage) message).sentAt, now())));
        } else if (!(message instanceof AckMessage) && !(message instanceof PongMessage)) {
            handle(message);
        }
    }

    private Message handle(Message request) {
        Handler<Message> handler = handlers.get(request.getClass());
        if (handler == null) {
            System.err.println("AppServer: no handler for " + request);
            return null;
        }
        try {
            return handler.handle(request);
        } catch (Exception e) {
            System.err.println("AppServer: failed to handle " + request + ": " + e);
            return null;
        }
    }

    /**
     * Takes the HTTP requests that are no WebSocket upgrade: the log endpoint.
     */
    private final class HttpHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
            HttpResponseStatus status = HttpResponseStatus.NOT_FOUND;
            String prefix = "/api/log/";
            if (request.method() == HttpMethod.POST && request.uri().startsWith(prefix)) {
                logs.computeIfAbsent(request.uri().substring(prefix.length()), id -> new CopyOnWriteArrayList<>())
                        .add(request.content().toString(StandardCharsets.UTF_8));
                status = HttpResponseStatus.OK;
            }
            DefaultFullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status);
            response.headers().set(HttpHeaderNames.CONTENT_LENGTH, 0);
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }

    /**
     * Takes the binary frames of a WebSocket connection, one message each.
     */
    private final class FrameHandler extends SimpleChannelInboundHandler<BinaryWebSocketFrame> {
        private boolean envelopeSeen;

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object event) throws Exception {
            if (event instanceof WebSocketServerProtocolHandler.HandshakeComplete) {
                clients.add(ctx.channel());
                connectionCount++;
            }
            super.userEventTriggered(ctx, event);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, BinaryWebSocketFrame frame) {
            Message message = MessageCodec.read(new ByteBufInputStream(frame.content()));
            received.add(message);
            boolean firstEnvelope = !envelopeSeen && message instanceof ControlMessage;
            envelopeSeen |= message instanceof ControlMessage;
            onMessage(ctx.channel(), message, firstEnvelope);
        }
    }
}
