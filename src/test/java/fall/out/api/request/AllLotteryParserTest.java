package fall.out.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

import java.util.ArrayList;

import fall.out.bbb.entity.ab.AllLotterDomain;
import fall.out.bbb.entity.ab.SingleLotteryResultDomain;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllLotteryParserTest {

    @Test
    public void readsTheLotteryHallAnswer() {
        // Each key under result becomes an entry's lid, in the order given; draw holds team, time
        // and numbers, and an entry without draw is still listed.
        AllLotterDomain hall = AllLotteryParser.parseAllLottery("{\"result\":{\"cqssc\":{\"name\":\"重庆时时彩\",\"sort\":\"1\","
                + "\"imgUrl\":\"/img/cqssc.png\",\"draw\":[\"20261210-042\",\"2026-12-10 22:40\",\"3,5,0,9,1\"]},"
                + "\"bjpk10\":{\"name\":\"北京赛车\",\"sort\":\"2\",\"imgUrl\":\"/img/bjpk10.png\"}}}");
        assertEquals(2, hall.getSingleLotterDomains().size());
        AllLotterDomain.SingleLotterDomain cqssc = hall.getSingleLotterDomains().get(0);
        assertEquals("cqssc", cqssc.getLid());
        assertEquals("重庆时时彩", cqssc.getName());
        assertEquals("20261210-042", cqssc.getTeam());
        assertEquals("2026-12-10 22:40", cqssc.getTime());
        assertEquals("3,5,0,9,1", cqssc.getLotterNumber());
    }

    @Test
    public void aHallAnswerWithoutResultIsNull() {
        // An answer with no result key gives null, not an empty hall.
        assertNull(AllLotteryParser.parseAllLottery("{\"code\":1}"));
    }

    @Test
    public void readsTheDrawHistory() {
        // The JSON keys qiShu and balls fill the fields QiShu and Balls.
        ArrayList<SingleLotteryResultDomain> draws = AllLotteryParser.parseLotteryResults(
                "{\"result\":[{\"qiShu\":\"042\",\"time\":\"22:40\",\"balls\":\"3,5,0,9,1\"}]}");
        assertEquals(1, draws.size());
        assertEquals("042", draws.get(0).QiShu);
        assertEquals("3,5,0,9,1", draws.get(0).Balls);
    }
}
