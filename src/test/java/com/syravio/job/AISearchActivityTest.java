package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.RecentSearchKeywords;
import app.common.SearchKeywordLog;
import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.fragment.AISearchAdapter;
import com.syravio.im.ChatTestUser;
import com.syravio.module.job.AISearchJobItemTo;
import com.syravio.module.search.AITxtItemTo;
import com.syravio.search.JobSeeds;
import com.syravio.widget.dialog.AIKeyWordHistoryDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * AI search: opened the way the home submenu opens it (no keyword), a typed sentence is sent, the
 * matching stored jobs are listed under it, and the sentence is kept in the keyword history.
 */
@RunWith(RobolectricTestRunner.class)
public class AISearchActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        RecentSearchKeywords.instance = null;
    }

    /** The screen, after the search it runs on opening has answered. */
    static AISearchActivity open() throws Exception {
        AISearchActivity search = Robolectric.buildActivity(AISearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AISearchActivity.class)).setup().get();
        TestBackend.await(() -> !(rows(search).get(rows(search).size() - 1) instanceof AITxtItemTo
                && ((AITxtItemTo) rows(search).get(rows(search).size() - 1)).isLoading()));
        return search;
    }

    static List<Object> rows(AISearchActivity search) {
        return ((AISearchAdapter) ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    /** The rows after the sent bubble of this sentence. */
    static List<Object> answerTo(AISearchActivity search, String sentence) {
        List<Object> rows = rows(search);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i) instanceof AITxtItemTo && ((AITxtItemTo) rows.get(i)).isSend()
                    && sentence.equals(((AITxtItemTo) rows.get(i)).getContent())) {
                return new ArrayList<>(rows.subList(i + 1, rows.size()));
            }
        }
        return null;
    }

    static void ask(AISearchActivity search, String sentence) {
        ((EditText) search.findViewById(R.id.edit_btn)).setText(sentence);
        search.findViewById(R.id.iv_send).performClick();
    }

    @Test
    public void aTypedSentenceListsTheMatchingJobsAndIsKeptInTheHistory() throws Exception {
        JobSeeds.postJob("14810000001", "老街粥铺", "砂锅粥师傅", "7000", "熬粥、备料");
        JobSeeds.seeker("14810000002", "小粥");
        AISearchActivity search = open();

        String sentence = "我想找深圳的砂锅粥师傅工作"; // one run of words, as people type it
        ask(search, sentence);
        TestBackend.await(() -> answerTo(search, sentence) != null
                && answerTo(search, sentence).stream().anyMatch(r -> r instanceof AISearchJobItemTo));

        List<Object> answer = answerTo(search, sentence);
        List<String> jobs = new ArrayList<>();
        for (Object row : answer) if (row instanceof AISearchJobItemTo) jobs.add(((AISearchJobItemTo) row).getApply_post());
        assertEquals(List.of("砂锅粥师傅"), jobs);
        assertEquals("", ((EditText) search.findViewById(R.id.edit_btn)).getText().toString());
        assertEquals(sentence, SearchKeywordLog.history().get(0).getContent());
        assertEquals(sentence, RecentSearchKeywords.getInstance(search).get(0));

        // The history drawer lists the sentence.
        search.findViewById(R.id.iv_history).performClick();
        TestBackend.await(() -> JobManagerActivityTest.find(search.getWindow().getDecorView(), AIKeyWordHistoryDialog.class) != null
                && ChatTestUser.shows(JobManagerActivityTest.find(search.getWindow().getDecorView(), AIKeyWordHistoryDialog.class), sentence));
        assertNotNull(ChatTestUser.find(JobManagerActivityTest.find(search.getWindow().getDecorView(), AIKeyWordHistoryDialog.class), sentence));
    }

    @Test
    public void aRecentSentenceIsOfferedInTheInputAndTappedToSearchAgain() throws Exception {
        JobSeeds.postJob("14810000004", "南门面馆", "拉面师傅", "6500", "拉面、和面");
        JobSeeds.seeker("14810000005", "小面");
        String sentence = "拉面师傅，缺不缺人";
        AISearchActivity first = open();
        ask(first, sentence);
        TestBackend.await(() -> answerTo(first, sentence) != null
                && answerTo(first, sentence).stream().anyMatch(r -> r instanceof AISearchJobItemTo));

        // Back later: focusing the input lists the recent sentence, and a tap searches it again.
        AISearchActivity again = open();
        again.findViewById(R.id.edit_btn).requestFocus();
        RecyclerView recent = again.findViewById(R.id.recycler_view_tip);
        TestBackend.await(() -> recent.findViewHolderForAdapterPosition(0) != null);
        TextView row = (TextView) recent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(sentence, row.getText().toString());
        row.performClick();
        TestBackend.await(() -> answerTo(again, sentence) != null
                && answerTo(again, sentence).stream().anyMatch(r -> r instanceof AISearchJobItemTo));
        assertNotNull(answerTo(again, sentence));
    }

    @Test
    public void aBlankSentenceAndOneSentWhileASearchRunsAreNotSent() throws Exception {
        JobSeeds.seeker("14810000003", "小空");
        AISearchActivity search = open();
        int before = rows(search).size();

        ask(search, "   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入你要问的", JobSeeds.lastToast());
        assertEquals(before, rows(search).size());

        // The first search's answer waits on the main looper, so the second is asked while it runs.
        ask(search, "招 奶茶店员");
        ask(search, "招 面包师");
        assertEquals("正在搜索中，请稍后", JobSeeds.lastToast());
        TestBackend.await(() -> !(rows(search).get(rows(search).size() - 1) instanceof AITxtItemTo
                && ((AITxtItemTo) rows(search).get(rows(search).size() - 1)).isLoading()));
        assertNull(answerTo(search, "招 面包师"));
        assertEquals(List.of("招 奶茶店员"), SearchKeywordLog.history().stream().map(h -> h.getContent()).toList());
    }
}
