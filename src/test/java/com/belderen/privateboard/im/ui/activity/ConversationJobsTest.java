/*
 * Tests the conversation screen with the app's own message types. The server answers the friend
 * check, user and group info, members and the join check. open() asks RongIM to start a
 * conversation and builds the ConversationActivity from the intent that produces. Messages and
 * typing status are injected through RongIMClient, and rows() turns the message list into one
 * string per row for exact comparison. The video test adds a fake MediaStore provider and
 * metadata, and the share test carries a share message through the web page into the friend and
 * group pickers.
 */
package com.belderen.privateboard.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.Jobs;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.im.ImJobs;
import com.belderen.privateboard.im.ui.message.GrayAlertNoSoundMessage;
import com.belderen.privateboard.im.ui.message.GrayAlertSoundMessage;
import com.belderen.privateboard.im.ui.message.GrayBarMessage;
import com.belderen.privateboard.im.ui.message.RedPacketMessage;
import com.belderen.privateboard.im.ui.message.ShareMessage;
import com.belderen.privateboard.im.ui.message.VideoMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/** A private conversation (text, the friend typing), a group one (every message type through its provider), a video sent, a share passed on. */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
        // Every private conversation opened here is answered as being with a friend.
        server.answer("board-api/in/u/l/fd/isfriend", "{\"rstCde\":0,\"data\":{\"isfriend\":\"true\",\"handler\":\"\"}}");
        server.answer("board-api/friendInfo.act", "{\"rstCde\":0,\"data\":{\"userId\":\"u7\",\"name\":\"李雷\",\"portraitUri\":\"\"}}");
        // sum is the member count the group title shows, here as the 3 in 读书会(3).
        server.answer("board-api/in/u/l/ry/groupInfo", "{\"rstCde\":0,\"data\":{\"groupId\":\"g1\",\"title\":\"读书会\",\"sum\":3,\"headImg\":\"\"}}");
        server.answer("board-api/in/u/l/ry/groupMemberList", "{\"rstCde\":0,\"data\":[{\"userId\":\"u7\",\"name\":\"李雷\"},"
                + "{\"userId\":\"u208\",\"name\":\"王五\"}]}");
        // The first member listed, u7, is the sender of the group test's messages; the second,
        // u208, is the name the "@" picker's second row offers.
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

    private ConversationActivity open(ConversationType type, String targetId, String title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RongIM.getInstance().startConversation(app, type, targetId, title);
        // startConversation only fires an intent; the activity is built from that intent so the
        // test holds the screen the app would open.
        return ImJobs.start(ConversationActivity.class, ImJobs.next());
    }

    @Test
    public void aPrivateConversationSendsAndReceivesTextAndShowsTheFriendTyping() throws Exception {
        ImJobs.signIn("u200");
        ConversationActivity chat = open(ConversationType.PRIVATE, "u7", "李雷");
        RongExtension bar = chat.findViewById(R.id.rc_extension);
        ImJobs.type(bar.getInputEditText(), "在吗");
        // The send button is found by its label, after the text is typed into the kit's input
        // field.
        ImJobs.click(ImJobs.find(bar, "发送"));
        TextView title = chat.findViewById(R.id.tv_title);
        RongIMClient client = RongIMClient.getInstance();
        client.receiveTypingStatus(ConversationType.PRIVATE, "u7", "u7", "RC:TxtMsg");
        Launcher.settle();
        assertEquals("对方正在输入...", title.getText().toString());

        client.receiveTypingStatus(ConversationType.PRIVATE, "u7", "u7", null);
        client.receiveMessage(ConversationType.PRIVATE, "u7", "u7", TextMessage.obtain("在,你说"));
        Launcher.settle();
        assertEquals("李雷", title.getText().toString());
        // The sent text comes first with its unread marker, then the received reply.
        // Arrays.toString joins the rows with ", ", which is where the separators in the expected
        // string come from.
        assertEquals("[\"在吗\" \"未读\" , \"在,你说\" ]", Arrays.toString(rows(chat)));
    }

    /** The device's videos, as MediaStore lists them. */
    public static class Videos extends ContentProvider {
        /**
         * Static so the test can set it before the provider is created and queried.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path, 12000L});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aVideoFromTheDeviceIsUploadedAndSent() throws Exception {
        File video = File.createTempFile("trip", ".mp4");
        Files.write(video.toPath(), "a short video".getBytes("UTF-8"));
        Videos.path = video.getPath();
        // Registered under MediaStore.AUTHORITY, so the selector's MediaStore queries reach
        // Videos.
        Robolectric.buildContentProvider(Videos.class).create(MediaStore.AUTHORITY);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        // The upload token's last part is URL-safe, unwrapped Base64 of a JSON policy, so the
        // upload step can read a scope and a deadline from it.
        server.answer("board-api/user/qiniutoken.act", "{\"rstCde\":0,\"data\":{\"qiniutoken\":\"ak:sign:"
                + Base64.encodeToString("{\"scope\":\"media\",\"deadline\":4102444800}".getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP) + "\"}}");
        ImJobs.signIn("u202");
        ConversationActivity chat = open(ConversationType.PRIVATE, "u7", "李雷");
        RongExtension bar = chat.findViewById(R.id.rc_extension);
        ImJobs.click(ImJobs.find(bar, "+"));
        ImJobs.click(ImJobs.find(bar, "图片"));
        // The "+" panel opens a picture entry whose dialog offers the video choice that starts
        // VideoSelectorActivity.
        ImJobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.video));

        VideoSelectorActivity selector = ImJobs.start(VideoSelectorActivity.class, ImJobs.next());
        GridView grid = selector.findViewById(R.id.gridlist);
        // Position 0 is the only video the fake provider lists.
        grid.performItemClick(null, 0, 0);
        ImJobs.click(selector.findViewById(R.id.send));
        VideoMessage sent = (VideoMessage) latest(ConversationType.PRIVATE, "u7").get(0).getContent();
        // Sending uploads the file first; the message then carries a URL ending in .mp4.
        assertTrue(sent.getVideoUrl(), sent.getVideoUrl().endsWith(".mp4"));
        assertEquals("640x480 12", sent.getWidth() + "x" + sent.getHeight() + " " + sent.getVideoDuring());
        assertTrue(selector.isFinishing());
    }

    @Test
    public void aGroupConversationShowsEachMessageTypeThroughItsProvider() throws Exception {
        ImJobs.signIn("u201");
        ConversationActivity chat = open(ConversationType.GROUP, "g1", "读书会");
        RongIMClient client = RongIMClient.getInstance();
        client.receiveMessage(ConversationType.GROUP, "g1", "u7", VoiceMessage.obtain(Uri.parse("file:///voice.amr"), 7));
        client.receiveMessage(ConversationType.GROUP, "g1", "u7", ImageMessage.obtain(Uri.parse("file:///photo.jpg")));
        client.receiveMessage(ConversationType.GROUP, "g1", "u7", VideoMessage.obtain("http://v/1.mp4", "http://v/1.jpg", "640", "480", "12", ""));
        client.receiveMessage(ConversationType.GROUP, "g1", "u7", new ShareMessage("周五直播", "创业课", "", "http://s/1", "WEB", "9", ""));
        client.receiveMessage(ConversationType.GROUP, "g1", "u7", new RedPacketMessage("r1", "恭喜发财"));
        // Becomes a single line of text with no sender name, as the sixth expected row shows.
        client.receiveMessage(ConversationType.GROUP, "g1", "u7", GrayBarMessage.obtain("r1", "u201", "我", "u7", "李雷", "0", "HT:RedP"));
        client.receiveMessage(ConversationType.GROUP, "g1", "u7", new GrayAlertSoundMessage("李雷修改了群名称", "Rename"));
        Launcher.settle();
        assertEquals("读书会(3)", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // a member joined: the server's grey alert shows, and the title's member count is asked again
        server.answer("board-api/in/u/l/ry/groupInfo", "{\"rstCde\":0,\"data\":{\"groupId\":\"g1\",\"title\":\"读书会\",\"sum\":4,\"headImg\":\"\"}}");
        // A member-added alert makes the title ask for the group info again. The groupInfo answer
        // was changed just above to sum 4, so the title can only reach (4) through that new
        // request.
        client.receiveMessage(ConversationType.GROUP, "g1", "u7", new GrayAlertNoSoundMessage("王五加入了群聊", "Add"));
        Launcher.settle();

        assertEquals("读书会(4)", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // Reading the rows: the voice row shows its length 7, the image row only the sender, the
        // video row the duration 12 as 00:12, the share row its title, text and empty field, and
        // the red packet its text and action label. The grey bar and the two alerts appear as bare
        // text.
        assertEquals("[\"李雷\" \"[语音] 7\"\" , \"李雷\" , \"李雷\" \"00:12\" , \"李雷\" \"周五直播\" \"创业课\" \"\" , "
                + "\"李雷\" \"恭喜发财\" \"查看红包\" , \"李雷领取了您的的红包，红包已被领完\" , \"李雷修改了群名称\" , \"王五加入了群聊\" ]",
                Arrays.toString(rows(chat)));
        ListView list = ImJobs.first(chat.findViewById(R.id.rong_content), ListView.class);
        // Selecting position 2 brings the video row into the laid-out views, so find() can reach
        // its 00:12 text.
        list.setSelection(2);
        Launcher.settle();
        ImJobs.tap(ImJobs.find(list, "00:12"));
        // Tapping the video row starts a player intent carrying the message's video URL.
        assertEquals("http://v/1.mp4", ImJobs.next().getStringExtra("videoUrl"));

        // "@" names a member the app's group members provider gives
        EditText input = ((RongExtension) chat.findViewById(R.id.rc_extension)).getInputEditText();
        // An "@" typed into the input opens a dialog of the group's members from the app's members
        // provider.
        input.append("@");
        Launcher.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("@王五 ", input.getText().toString());
    }

    private static String[] rows(ConversationActivity chat) {
        return ImJobs.rows(chat.findViewById(R.id.rong_content)).split("\n");
    }

    private static List<Message> latest(ConversationType type, String targetId) {
        final List<Message> found = new ArrayList<>();
        // The list is read as soon as the call returns, so only messages delivered to onSuccess by
        // then are seen. onError leaves it empty, and the callers' get(0) would then throw. At
        // most 100 messages are asked for, newest first, which is why get(0) is the one just sent.
        RongIMClient.getInstance().getLatestMessages(type, targetId, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                found.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return found;
    }

    @Test
    public void aSharedPageGoesOnToTheFriendOrTheGroupChosen() throws Exception {
        // The pickers list these friends and groups, which are the targets the share is passed on
        // to.
        server.answer("board-api/in/u/l/fd/friendList", "{\"rstCde\":0,\"data\":[{\"userId\":\"u7\",\"name\":\"李雷\"}]}");
        server.answer("board-api/in/u/l/ry/grouplist", "{\"rstCde\":0,\"data\":[{\"groupId\":\"g1\",\"title\":\"读书会\"}]}");
        ImJobs.signIn("u203");
        RongIMClient.getInstance().receiveMessage(ConversationType.PRIVATE, "u8", "u8",
                new ShareMessage("周五直播", "创业课", "", "http://s/1", "WEB", "9", ""));
        ConversationActivity chat = open(ConversationType.PRIVATE, "u8", "韩梅梅");
        // Tapping the share row opens its link in WebViewActivity.
        ImJobs.tap(ImJobs.find(chat.findViewById(R.id.rong_content), "周五直播"));
        WebViewActivity page = ImJobs.start(WebViewActivity.class, ImJobs.next());
        ImJobs.click(page.findViewById(R.id.share));
        // The share popup's in-app friends entry starts the friend picker for a result; its intent
        // is kept and reused for both passes below.
        ImJobs.click(ImJobs.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "站内好友"));
        Intent share = shadowOf(page).getNextStartedActivityForResult().intent;

        SelectFriendsActivity friends = ImJobs.start(SelectFriendsActivity.class, share);
        // Tapping a friend opens a confirm dialog naming that friend; confirming sends the share
        // to u7 and sets RESULT_OK.
        Jobs.tap(friends, "李雷");
        assertEquals("李雷", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString());
        ImJobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        assertEquals("周五直播", ((ShareMessage) latest(ConversationType.PRIVATE, "u7").get(0).getContent()).getTitle());
        assertEquals(Activity.RESULT_OK, shadowOf(friends).getResultCode());

        friends = ImJobs.start(SelectFriendsActivity.class, share);
        ImJobs.click(friends.findViewById(R.id.select_group));
        Intent pick = shadowOf(friends).getNextStartedActivityForResult().intent;
        SelectGroupsActivity groups = ImJobs.start(SelectGroupsActivity.class, pick);
        ImJobs.tap(ImJobs.find(groups.getWindow().getDecorView(), "读书会"));
        ImJobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        assertEquals("周五直播", ((ShareMessage) latest(ConversationType.GROUP, "g1").get(0).getContent()).getTitle());
        shadowOf(friends).receiveResult(pick, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        assertTrue(friends.isFinishing());
    }
}
