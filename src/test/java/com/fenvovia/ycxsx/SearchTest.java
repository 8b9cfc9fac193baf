/*
 * Robolectric tests for the course search screens: hot tags and new series, the search history
 * kept in SPOperation, the tabbed series results and the legacy audio search. Each test starts
 * from a fresh process with an empty history and closes every screen afterwards. The search helper
 * reproduces a user typing into search_edt and pressing the keyboard's search key. The body helper
 * picks out the request whose body holds a given text, so repeated searches on one path can be
 * told apart.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvovia.ycxsx.activity.AudioResultActivity;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.SearchActivity;
import com.fenvovia.ycxsx.activity.SeriesResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Searching courses: history, hot tags, new series and the tabbed results; the legacy audio search. */
@Config(qualifiers = "w400dp-h4000dp")
public class SearchTest extends AppTest {
    /**
     * Hot list with one series and new list with one; 15000 views and 2 lessons are expected to
     * appear as 1.5万人听过 and 共2讲.
     */
    static final String HOT = "{\"code\":\"200\",\"data\":{\"hotList\":[{\"seriesTitle\":\"Sleep well\",\"productType\":1,\"id\":7,\"seriesType\":1,\"isPay\":0}],"
            + "\"nweList\":[{\"seriesTitle\":\"Drawing basics\",\"seriesDetail\":\"Pencil and paper\",\"seriesViewCount\":15000,\"seriesPrice\":29,"
            + "\"totalNum\":2,\"seriesType\":2,\"productType\":3,\"id\":9}]}}";

    @Before
    public void fresh() throws Exception {
        // Empties the stored history so each test's tag and history checks begin from nothing.
        CatalogueTest.freshProcess();
        SPOperation.setSearchHistory(app.app(), "");
    }

    @After
    public void close() {
        // Closes every screen a test opened, since searches can start further activities.
        app.closeAll();
    }

    /** Types into the search field (which takes the focus, as a user's tap gives it) and presses the keyboard's search key. */
    private void search(String text) {
        EditText field = (EditText) app.find("search_edt");
        field.requestFocus();
        // Robolectric does not move focus by itself, so the activity's current focus is set to the
        // field as well.
        Shadows.shadowOf(app.current()).setCurrentFocus(field);
        app.type("search_edt", text);
        // Sends the keyboard's search action the field's listener reacts to.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle(1500);
    }

    @Test
    public void searchShowsHotTagsThenTabbedResults() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-search/searchNew/hotSearch", HOT);
        serve("api/v2/ycxsx-search/searchNew/searchSeries", "{\"code\":\"200\",\"data\":[{\"id\":7,\"seriesTitle\":\"Sleep well\","
                + "\"seriesDetail\":\"Ten talks on sleep\",\"seriesType\":1,\"productType\":1,\"seriesViewCount\":1234,\"seriesPrice\":19.9,\"totalNum\":3}]}");
        app.open(new Intent(app.app(), SearchActivity.class));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("Sleep well", "Drawing basics", "1.5万人听过", "共2讲")));

        search("sleep");
        assertEquals(SeriesResultActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("课程", "内容", "训练营", "Sleep well", "1234人听过", "共3讲")));
        // Picks the course-tab request (searchType 1) and checks it carries the typed term.
        assertTrue(body("searchSeries", "\"searchType\":1").contains("\"content\":\"sleep\""));

        // a new term on the result page searches again and joins the history
        search("dreams");
        // The second term must reach searchSeries again from the result page itself.
        assertTrue(body("searchSeries", "\"content\":\"dreams\"").contains("\"searchType\""));
        // History is stored oldest first, comma-joined, with each new term appended.
        assertEquals("sleep,dreams", SPOperation.getSearchHistory(app.app()));
    }

    @Test
    public void historyIsShownNewestFirstAndCleared() throws Exception {
        SPOperation.setSearchHistory(app.app(), "sleep,dreams");
        serve("api/v2/ycxsx-search/searchNew/hotSearch", "{\"code\":\"200\",\"data\":{\"hotList\":[],\"nweList\":[]}}");
        app.open(new Intent(app.app(), SearchActivity.class));
        ViewGroup tags = (ViewGroup) app.find("id_flowlayout");
        assertEquals(2, tags.getChildCount());
        // The stored order sleep,dreams is displayed reversed, newest first.
        assertTrue(app.texts().indexOf("dreams") < app.texts().indexOf("sleep"));
        // An empty hotList hides the hot heading.
        assertEquals(View.GONE, app.find("tv_hot").getVisibility());

        // Tapped by its visible text; clearing empties both the tags and the stored history.
        app.tap("清空");
        assertEquals(0, tags.getChildCount());
        assertEquals("", SPOperation.getSearchHistory(app.app()));

        // an empty search is refused
        search("  ");
        // A blank term starts no result screen and shows the s_search toast.
        assertEquals(SearchActivity.class, app.current().getClass());
        assertEquals(app.app().getString(R.string.s_search), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void legacyAudioSearchListsAndPlaysResults() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("ycxsx-Controller/homePage/getAudioByName", "{\"code\":\"200\",\"data\":[{\"id\":31,\"name\":\"Morning calm\","
                + "\"audioUrl\":\"http://a/31.mp3\",\"playSmallImg\":\"http://i/31.png\",\"playBigImg\":\"http://i/31.png\"}]}");
        app.open(new Intent(app.app(), AudioResultActivity.class));
        search("calm");
        assertTrue(app.screen(), app.texts().contains("Morning calm"));
        // An empty holding text matches any body, so this takes the next getAudioByName request;
        // it must name the term as audioName.
        assertTrue(body("getAudioByName", "").contains("\"audioName\":\"calm\""));

        // Re-serving an empty list makes the next search return no results.
        serve("ycxsx-Controller/homePage/getAudioByName", "{\"code\":\"200\",\"data\":[]}");
        search("nothing");
        assertEquals(app.app().getString(R.string.s_no_course), ShadowToast.getTextOfLatestToast());
    }

    /** The body of the next request to this path whose body holds this text. */
    private String body(String path, String holding) throws InterruptedException {
        // Keeps reading requests to this path, skipping each whose body lacks the text, and leaves
        // only on a match.
        for (String b; ; ) {
            if ((b = request(path).getBody().readUtf8()).contains(holding)) {
                return b;
            }
        }
    }
}
