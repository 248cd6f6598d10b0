/*
 * Phone book entries, with static methods to pick, fetch and add entries and instance accessors
 * for name, kana, numbers, mail addresses, group and location. Every method logs its own name
 * under tag DoAStub and returns null or 0, and no fields lie behind the accessors. The static
 * lookups return null rather than an instance, so their results must be checked for null. The
 * accessors can only run on an object made with the implicit no-argument constructor.
 */
package com.ixvano.system;

import android.util.Log;

import com.ixvano.device.location.Location;
import com.ixvano.lang.XString;

public final class PhoneBook implements MailConstants, PhoneBookConstants {

    public static PhoneBook selectEntry() throws InterruptedOperationException {
        Log.v("DoAStub", "PhoneBook.selectEntry");
        return null;
    }

    public static PhoneBook getEntry(int id) throws StoreException {
        Log.v("DoAStub", "PhoneBook.getEntry");
        return null;
    }

    /**
     * Returns null instead of an array of new ids. Only the group-id and param forms also declare
     * StoreException, so callers of this form need not catch it.
     */
    public static int[] addEntry(String name, String kana, String[] phoneNumbers, String[] mailAddresses, String groupName) throws InterruptedOperationException {
        Log.v("DoAStub", "PhoneBook.addEntry");
        return null;
    }

    public static int[] addEntry(String name, String kana, String[] phoneNumbers, String[] mailAddresses, int groupId) throws InterruptedOperationException, StoreException {
        Log.v("DoAStub", "PhoneBook.addEntry");
        return null;
    }

    public static int[] addEntry(PhoneBookParam param) throws InterruptedOperationException, StoreException {
        Log.v("DoAStub", "PhoneBook.addEntry");
        return null;
    }

    public int getId() {
        Log.v("DoAStub", "PhoneBook.getId");
        return 0;
    }

    public XString getName() {
        Log.v("DoAStub", "PhoneBook.getName");
        return null;
    }

    /**
     * The part argument is ignored, so this matches getName() and returns null.
     */
    public XString getName(int part) {
        Log.v("DoAStub", "PhoneBook.getName");
        return null;
    }

    public XString getKana() {
        Log.v("DoAStub", "PhoneBook.getKana");
        return null;
    }

    public XString getKana(int part) {
        Log.v("DoAStub", "PhoneBook.getKana");
        return null;
    }

    public XString[] getPhoneNumbers() {
        Log.v("DoAStub", "PhoneBook.getPhoneNumbers");
        return null;
    }

    /**
     * No bounds check is made on index, so any value, negative or large, returns null without
     * throwing.
     */
    public XString getPhoneNumber(int index) {
        Log.v("DoAStub", "PhoneBook.getPhoneNumber");
        return null;
    }

    public XString[] getMailAddresses(int part) {
        Log.v("DoAStub", "PhoneBook.getMailAddresses");
        return null;
    }

    /**
     * Both index and part are ignored, and the result is null.
     */
    public XString getMailAddress(int index, int part) {
        Log.v("DoAStub", "PhoneBook.getMailAddress");
        return null;
    }

    public XString getGroupName() {
        Log.v("DoAStub", "PhoneBook.getGroupName");
        return null;
    }

    public int getGroupId() {
        Log.v("DoAStub", "PhoneBook.getGroupId");
        return 0;
    }

    /**
     * Returns null, so a caller using the Location must check for null first.
     */
    public Location getLocation() {
        Log.v("DoAStub", "PhoneBook.getLocation");
        return null;
    }

}
