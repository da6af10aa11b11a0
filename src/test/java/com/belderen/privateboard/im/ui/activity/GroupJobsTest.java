/*
 * Tests group pages against a server whose group info, member list, update and join-check answers
 * are fixed for the class. detail() sets the grouplist answer so that a chosen user owns g1. It
 * signs in the member, puts a message in g1 and opens the detail page from the group chat, so each
 * test can be run as owner or as plain member. Requests are checked through the last recorded
 * body, the one before it, or the index counted before a click.
 */
package com.belderen.privateboard.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.Jobs;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.im.ImJobs;
import com.belderen.privateboard.me.personalData.PersonalDataEditActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import apiserver.ApiServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;

/** Groups: create, detail, intro, notice, members, QR code, quit and dismiss. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // sum drives the count in the detail heading, and intro and announcement are the texts the
        // intro and notice pages start from.
        server.answer("board-api/in/u/l/ry/groupInfo", "{\"rstCde\":0,\"data\":{\"groupId\":\"g1\",\"title\":\"读书会\",\"sum\":3,"
                + "\"headImg\":\"\",\"intro\":\"每周一本\",\"announcement\":\"周五见\"}}");
        // The third member is u500, the owner and viewer in the first detail test.
        server.answer("board-api/in/u/l/ry/groupMemberList", "{\"rstCde\":0,\"data\":[{\"userId\":\"u7\",\"name\":\"李雷\"},"
                + "{\"userId\":\"u8\",\"name\":\"韩梅梅\"},{\"userId\":\"u500\",\"name\":\"我\"}]}");
        server.answer("board-api/in/u/l/ry/updategroup", "{\"rstCde\":0}");
        server.answer("board-api/in/u/l/ry/isJoinGroup", "{\"rstCde\":0,\"data\":{\"isJoinGroup\":\"true\"}}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @After
    public void signOut() {
        ImJobs.signOut();
    }

    private static String lastBody() {
        return server.requests().get(server.requests().size() - 1).getBody().clone().readUtf8();
    }

    /** The detail page of g1, owned by owner, for the member me, opened from the group's chat. */
    private static GroupDetailActivity detail(String me, String owner) throws Exception {
        // Set before signIn so the group list fetched at sign-in names owner. Ownership picks the
        // buttons shown: dismiss for the owner, quit for anyone else.
        server.answer("board-api/in/u/l/ry/grouplist", "{\"rstCde\":0,\"data\":[{\"groupId\":\"g1\",\"title\":\"读书会\",\"userId\":\"" + owner + "\"}]}");
        ImJobs.signIn(me);
        // A received message gives g1 a conversation, which the quit and dismiss test then expects
        // to be removed.
        RongIMClient.getInstance().receiveMessage(ConversationType.GROUP, "g1", "u7", TextMessage.obtain("大家好"));
        RongIM.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), "g1", "读书会");
        ConversationActivity chat = ImJobs.start(ConversationActivity.class, ImJobs.next());
        ImJobs.click(chat.findViewById(R.id.group_detail));
        return ImJobs.start(GroupDetailActivity.class, ImJobs.next());
    }

    @Test
    public void aGroupIsAskedForWithItsNameTypeAndIntro() throws Exception {
        server.answer("board-api/in/u/l/ry/groupclassify", "{\"rstCde\":0,\"data\":[{\"type\":\"1\",\"name\":\"学习\"},{\"type\":\"2\",\"name\":\"行业\"}]}");
        server.answer("board-api/in/u/l/ry/createGroup", "{\"rstCde\":0}");
        ImJobs.signIn("u501");
        CreateGroupActivity create = ImJobs.start(CreateGroupActivity.class, ImJobs.intent(CreateGroupActivity.class));
        ImJobs.click(create.findViewById(R.id.ll_edit_group_name));
        Intent edit = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(PersonalDataEditActivity.class.getName(), edit.getComponent().getClassName());
        shadowOf(create).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("text", "摄影群"));
        ImJobs.click(create.findViewById(R.id.ll_edit_group_type));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ImJobs.type(create.findViewById(R.id.et_group_introduction), "拍照交流");
        ImJobs.click(create.findViewById(R.id.tv_affirm));

        assertEquals("行业", ((TextView) create.findViewById(R.id.tv_edit_group_type)).getText().toString());
        // The create request is the one before the last recorded, not the last, so its body is
        // read at size minus 2.
        String sent = server.requests().get(server.requests().size() - 2).getBody().clone().readUtf8();
        assertTrue(sent, sent.contains("摄影群") && sent.contains("拍照交流") && sent.contains("\"2\""));
        assertTrue(create.isFinishing());
    }

    @Test
    public void theDetailShowsTheGroup() throws Exception {
        GroupDetailActivity detail = detail("u500", "u500");

        String screen = ImJobs.screen(detail);
        // An owner sees dismiss but not quit, and the heading carries the member count 3 from sum.
        assertTrue(screen, screen.contains("\"群组信息(3)\"") && screen.contains("\"读书会\"") && screen.contains("\"每周一本\"")
                && screen.contains("\"周五见\"") && screen.contains("\"解散群组\"") && !screen.contains("\"退出群组\""));
    }

    @Test
    public void theOwnerSendsANewIntroAndNotice() throws Exception {
        GroupDetailActivity detail = detail("u502", "u502");
        ImJobs.click(detail.findViewById(R.id.group_introduction));
        GroupIntroActivity intro = ImJobs.start(GroupIntroActivity.class, ImJobs.next());
        assertEquals("每周一本", ((TextView) intro.findViewById(R.id.edit_area)).getText().toString());
        ImJobs.type(intro.findViewById(R.id.edit_area), "每月两本");
        ImJobs.click(intro.findViewById(R.id.tv_edit));
        // Sending the intro asks for a confirmation first; the body must hold both the new text
        // and the group id.
        ImJobs.confirm();
        assertTrue(lastBody(), lastBody().contains("每月两本") && lastBody().contains("g1"));
        assertTrue(intro.isFinishing());

        ImJobs.click(detail.findViewById(R.id.group_announcement));
        GroupNoticeActivity notice = ImJobs.start(GroupNoticeActivity.class, ImJobs.next());
        ImJobs.type(notice.findViewById(R.id.edit_area), "周六停一次");
        ImJobs.click(notice.findViewById(R.id.tv_edit));
        ImJobs.confirm();
        assertTrue(lastBody(), lastBody().contains("周六停一次"));
        assertTrue(notice.isFinishing());
    }

    @Test
    public void allMembersAreListedAndFiltered() throws Exception {
        GroupDetailActivity detail = detail("u503", "u7");
        ImJobs.click(detail.findViewById(R.id.group_member_size_item));
        TotalGroupMemberActivity members = ImJobs.start(TotalGroupMemberActivity.class, ImJobs.next());

        String rows = ImJobs.rows(members.getWindow().getDecorView());
        assertTrue(rows, rows.contains("李雷") && rows.contains("韩梅梅"));
        assertTrue(ImJobs.screen(members).contains("\"群成员(3)\""));
        // The filter matches the pinyin "han" to 韩梅梅 and drops 李雷.
        ImJobs.type(members.findViewById(R.id.group_member_search), "han");
        rows = ImJobs.rows(members.getWindow().getDecorView());
        assertTrue(rows, rows.contains("韩梅梅") && !rows.contains("李雷"));
    }

    @Test
    public void theQrCodeHoldsTheGroupsLink() throws Exception {
        GroupDetailActivity detail = detail("u504", "u7");
        ImJobs.click(detail.findViewById(R.id.group_code));
        GroupQrCodeActivity code = ImJobs.start(GroupQrCodeActivity.class, ImJobs.next());

        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The drawable's pixels become a luminance source for ZXing. PURE_BARCODE is set because
        // the image holds only the code, with no other content around it.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertTrue(text, text.endsWith("qrcode/group.html?groupId=g1"));
    }

    @Test
    public void aMemberQuitsAndTheOwnerDismisses() throws Exception {
        server.answer("board-api/in/u/l/ry/quitgroup", "{\"rstCde\":0}");
        server.answer("board-api/in/u/l/ry/deletegroup", "{\"rstCde\":0}");
        GroupDetailActivity detail = detail("u505", "u7");
        int before = server.requests().size();
        ImJobs.click(detail.findViewById(R.id.group_quit));
        ImJobs.confirm();
        // The quit request is the first recorded after the click. Quitting removes g1's
        // conversation and returns to MainActivity.
        assertTrue(server.requests().get(before).getPath().endsWith("quitgroup"));
        assertNull(ImJobs.conversation(ConversationType.GROUP, "g1"));
        assertEquals(MainActivity.class.getName(), ImJobs.next().getComponent().getClassName());

        // The same user as owner this time, so the dismiss button is present; dismissing also
        // removes the conversation and closes the page.
        detail = detail("u506", "u506");
        before = server.requests().size();
        ImJobs.click(detail.findViewById(R.id.group_dismiss));
        ImJobs.confirm();
        assertTrue(server.requests().get(before).getPath().endsWith("deletegroup"));
        assertNull(ImJobs.conversation(ConversationType.GROUP, "g1"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theOwnerAddsAFriendToTheMembers() throws Exception {
        server.answer("board-api/in/u/l/fd/friendList", "{\"rstCde\":0,\"data\":[{\"userId\":\"u7\",\"name\":\"李雷\"},"
                + "{\"userId\":\"u9\",\"name\":\"王五\"}]}");
        server.answer("board-api/in/u/l/ry/addusers", "{\"rstCde\":0}");
        GroupDetailActivity detail = detail("u500", "u500");
        GridView grid = detail.findViewById(R.id.gridview);
        // The avatar in the second-to-last grid cell starts the friend picker for a result.
        ImJobs.click(grid.getChildAt(grid.getCount() - 2).findViewById(R.id.iv_avatar));
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();

        SelectFriendsActivity select = ImJobs.start(SelectFriendsActivity.class, pick.intent);
        String rows = ImJobs.rows(select.getWindow().getDecorView());
        // Friends already in the group are left out of the picker, so u7 is not offered and u9 is.
        assertTrue(rows, rows.contains("王五") && !rows.contains("李雷"));
        Jobs.tap(select, "王五");
        ImJobs.click(select.findViewById(R.id.tv_right));
        assertTrue(lastBody(), lastBody().contains("u9"));
        assertTrue(select.isFinishing());

        // Handing the picker's result back to the detail page raises the heading's count from 3 to
        // 4.
        shadowOf(detail).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(ImJobs.screen(detail).contains("\"群组信息(4)\""));
    }
}
