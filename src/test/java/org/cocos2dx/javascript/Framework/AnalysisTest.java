/*
 * Checks that Analysis forwards events and level marks to the analytics loggers, and how an
 * event's value string of key=value pairs joined by & becomes the map sent with the event.
 */
package org.cocos2dx.javascript.Framework;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.Game;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {

    @Before
    public void start() {
        // Starting the activity runs Analysis.init, whose line must come first under the game
        // agent tag.
        Game.start();
    }

    @Test
    public void eventsAndLevelsReachAnalytics() {
        Analysis.sendEvent("level_up", "level=3&coins=20");
        Analysis.startLevel("3");
        Analysis.finishLevel("3");
        // Both pairs arrive as map entries with their values kept as strings.
        assertEquals("onEvent level_up {coins=20, level=3}", last("MobclickAgent"));
        assertEquals(Arrays.asList("init com.briravex.bossearnmoney", "startLevel 3", "finishLevel 3"),
                Game.logs("UMGameAgent").subList(0, 3));
    }

    private static String last(String tag) {
        // Returns the latest line logged under the tag; with nothing logged, get fails with an
        // index error.
        List<String> logs = Game.logs(tag);
        return logs.get(logs.size() - 1);
    }

    @Test
    public void eventValuesParsing() {
        // a pair without '=' is dropped, "k=" is an empty value, a later key wins
        Analysis.sendEvent("shop", "item=5&free=&banner&item=7");
        assertEquals("onEvent shop {free=, item=7}", last("MobclickAgent"));
        // nothing to send along: the event goes alone
        Analysis.sendEvent("open", "banner");
        // When no pair survives parsing, onEvent is logged without a map; a null value string is
        // handled the same way.
        assertEquals("onEvent open", last("MobclickAgent"));
        Analysis.sendEvent("close", null);
        assertEquals("onEvent close", last("MobclickAgent"));
    }
}
