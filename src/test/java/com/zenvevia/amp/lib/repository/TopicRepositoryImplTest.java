package com.zenvevia.amp.lib.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.provider.TopicPreferenceProvider;
import com.zenvevia.amp.lib.subscriptions.Topic;

import java.util.Set;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.contentserver.ContentServer;

/** Topic subscriptions: sent to the topics server, queued while it is down, read back onto the topic items. */
@RunWith(RobolectricTestRunner.class)
public class TopicRepositoryImplTest {

    @BeforeClass
    public static void serveBeforeTheApp() throws Exception {
        // the app reads the server at its start, before a test serves content
        FeatureServers.serve("venue.json");
    }

    @After
    public void stopServer() {
        FeatureServers.stop();
    }

    @Test
    public void subscriptionQueuedWhileOfflineIsResentAndReadBackOntoItsItem() throws Exception {
        FeatureServers.launch(FeatureServers.start());
        Topic.ROOT_ID = 50; // the topic menu: Concerts (topic "concerts") and Sports (topic "sports")
        TopicRepository topics = TopicRepositoryImpl.INSTANCE;
        String device = Messaging.getDeviceId();

        ContentServer.stop();
        topics.sendTopic("1", device, "sports", true, DateTime.now());
        waitFor(() -> !unsent().isEmpty());
        assertTrue(unsent().toString(), unsent().iterator().next().startsWith("sports;subscribe;"));

        FeatureServers.serve("venue.json");
        topics.sendTopic("1", device, "concerts", true, DateTime.now());
        // the server knows concerts; sports is still only queued here, so it is sent again
        waitFor(() -> fetch(topics, device) && ItemManager.getSubscribed().contains(51));
        waitFor(() -> unsent().isEmpty());
        assertTrue(fetch(topics, device));
        assertEquals(Set.of(51, 52), Set.copyOf(ItemManager.getSubscribed()));
    }

    private static Set<String> unsent() {
        Set<String> queued = TopicPreferenceProvider.INSTANCE.getUnsentTopics();
        return queued == null ? Set.of() : queued;
    }

    /** Reads the device's topics from the server; true when the server listed any. */
    private static boolean fetch(TopicRepository topics, String device) {
        Boolean[] result = new Boolean[1];
        topics.getTopics("1", device, null, new TopicRepositoryCallback() {
            @Override public void callSuccess() { result[0] = true; }
            @Override public void callFailure() { result[0] = false; }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    private static void waitFor(BooleanSupplier condition) {
        try {
            assertTrue("timed out", FeatureServers.waitFor(condition));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
