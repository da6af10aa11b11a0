/*
 * Round-trips entities through DBManager's DAO session on a plain Application under Robolectric.
 * Each test writes friends or a group with members, clears the session's identity cache so later
 * reads are built from the stored rows, then checks fields, a null portrait, a pattern query and
 * an ordered filter.
 */
package com.belderen.privateboard.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBManagerTest {

    /**
     * Initialises DBManager again on every call before taking its session; the friend test calls
     * this twice and expects rows written through the first session's DAO to be seen by the
     * second.
     */
    private DaoSession session() {
        DBManager.init(RuntimeEnvironment.getApplication());
        return DBManager.getInstance().getDaoSession();
    }

    @Test
    public void storesAndReadsAFriend() {
        FriendDao dao = session().getFriendDao();
        dao.insertOrReplace(new Friend("u1", "张三", Uri.parse("http://img/u1.png"), "老张", "Z", "zhangsan", "laozhang"));
        dao.insertOrReplace(new Friend("u2", "李四", null, null, "L", "lisi", null));
        // Clearing the session's entity cache makes the queries below build fresh objects from the
        // database instead of handing back the inserted instances, so the checks cover the stored
        // columns.
        session().clear();

        Friend friend = dao.queryBuilder().where(FriendDao.Properties.UserId.eq("u1")).unique();
        assertEquals("张三", friend.getName());
        assertEquals("老张", friend.getDisplayName());
        assertEquals(Uri.parse("http://img/u1.png"), friend.getPortraitUri());
        assertEquals("Z", friend.getLetters());
        // u2 was stored with a null portrait, and it must read back as null.
        assertNull(dao.load("u2").getPortraitUri());
        // Of the two stored spellings, only "lisi" matches "li%"; "zhangsan" does not.
        assertEquals(1, dao.queryBuilder().where(FriendDao.Properties.NameSpelling.like("li%")).list().size());
    }

    @Test
    public void storesAndReadsAGroupWithItsMembers() {
        DaoSession session = session();
        // The fourth constructor argument, "u1", is what getRole returns below.
        session.getGroupsDao().insertOrReplace(new Groups("g1", "读书会", "http://img/g1.png", "u1", "每周一本", "MASTER"));
        GroupMember owner = new GroupMember("g1", "u1", "张三", Uri.parse("http://img/u1.png"), "群主");
        GroupMember member = new GroupMember("g1", "u2", "李四", null, null);
        member.setGroupName("读书会");
        session.getGroupMemberDao().insertInTx(Arrays.asList(owner, member));
        // A member of group g2, which the g1 filter must leave out.
        session.getGroupMemberDao().insert(new GroupMember("g2", "u3", "王五", null, null));
        session.clear();

        Groups group = session.getGroupsDao().queryBuilder().where(GroupsDao.Properties.GroupsId.eq("g1")).unique();
        assertEquals("读书会", group.getName());
        assertEquals("u1", group.getRole());
        assertEquals("MASTER", group.getType());
        List<GroupMember> members = session.getGroupMemberDao().queryBuilder()
                .where(GroupMemberDao.Properties.GroupId.eq("g1"))
                .orderAsc(GroupMemberDao.Properties.UserId).list();
        assertEquals(2, members.size());
        assertEquals("群主", members.get(0).getDisplayName());
        assertEquals(Uri.parse("http://img/u1.png"), members.get(0).getPortraitUri());
        assertEquals("读书会", members.get(1).getGroupName());
    }
}
