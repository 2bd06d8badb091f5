package com.zenvevia.amp.lib.challenge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.util.LOG;

import java.util.HashMap;
import java.util.List;

/**
 * Static state keyed by challenge root item id, shared across the whole process and lost when the
 * process ends.
 */
public class ChallengeObjectiveManager {

    private static HashMap<Integer, Integer> mCurrentPosition = new HashMap<Integer, Integer>();
    private static HashMap<Integer, List<Item>> objectivesArray = new HashMap<Integer, List<Item>>();
    private static HashMap<Integer, Integer> mCompletedObjectives = new HashMap<Integer, Integer>();
    public static boolean displayImageOnChallengeCompletion = false;

    // method to get whether Image need to be shown or Not on Completion of Challenges
    public static boolean isDisplayImageOnChallengeCompletion() {
        return displayImageOnChallengeCompletion;
    }

    // Method sets whether Image need to be shown or either on Completion of Challenge
    public static void setDisplayImageOnChallengeCompletion(boolean displayImage) {
        displayImageOnChallengeCompletion = displayImage;
    }

    // Method to get the objective count of selected challenge
    public static int getObjectiveItemCount(int rootItemId) {
        // Requires objectives set for rootItemId; getTotalCount returns 0 instead of failing.
        return objectivesArray.get(rootItemId).size();
    }

    // Method to get current objective position of selected challenge
    public static int getCurrentPosition(int rootItemId) {
        // 0 when no position has been recorded for this challenge.
        if (mCurrentPosition.size() > 0 && mCurrentPosition.containsKey(rootItemId))
            return mCurrentPosition.get(rootItemId);
        else
            return 0;
    }

    // Method to get total objective count of selected challenge
    public static int getTotalCount(int rootItemId) {
        if (objectivesArray.size() > 0 && objectivesArray.containsKey(rootItemId))
            return objectivesArray.get(rootItemId).size();
        else
            return 0;
    }

    //Method to get completed Objectives position of selected Challenge
    public static int getCompletedObjectives(int rootItemId) {
        // The null check also covers a key explicitly mapped to null.
        if (mCompletedObjectives.size() > 0 && mCompletedObjectives.containsKey(rootItemId) && mCompletedObjectives.get(rootItemId) != null)
            return mCompletedObjectives.get(rootItemId);
        else
            return 0;
    }

    /**
     * Stored as given, with no range check against the objective count.
     */
    public static void setCompletedObjectives(int rootItemId, int position) {
        mCompletedObjectives.put(rootItemId, position);
    }

    // Set current position of selected challenge
    public static void setPosition(int rootItemId, int position) {
        mCurrentPosition.put(rootItemId, position);
    }

    // Method to get all objectives of selected challenge
    public static List<Item> getObjectiveItemArray(int rootItemId) {
        return objectivesArray.get(rootItemId);
    }

    // Method to get Objective item at selected position
    public static Item getObjectiveItem(int rootItemId, int position) {
        // position must lie in [0, size) of the list set for rootItemId.
        return objectivesArray.get(rootItemId).get(position);
    }

    // Method to set all Objective items for the selected challenge
    public static void setObjectivesItemArray(int objectiveId, List<Item> objectiveItems) {
        objectivesArray.put(objectiveId, objectiveItems);
    }

    // Check For current Objective item is a last item.
    public static boolean isLastPosition(int objectiveId) {
        // Requires both a position and a list for the id. For example, position 2 of 3 objectives
        // gives 3 >= 3, so true.
        if ((mCurrentPosition.get(objectiveId) + 1) >= objectivesArray.get(objectiveId).size()) {
            return true;
        } else {
            return false;
        }
    }

    // Method to get the next Objective item from the current Objective item
    public static int getNextObjectiveItem(int objectiveId) {
        // Does not change the stored position. Returns the next objective's item id, or -1 at the
        // end. Needs a position recorded for the id.
        if (mCurrentPosition.get(objectiveId) >= 0 && (mCurrentPosition.get(objectiveId) + 1) < getTotalCount(objectiveId)) {
            return objectivesArray.get(objectiveId).get(mCurrentPosition.get(objectiveId) + 1).getId(); // get the next objective item
        } else {
            return -1;
        }
    }

    // Get the next objective item without increasing the challenge
    public static int getNextObjectiveItemWithoutIncreasingPosition(int objectiveId) {

        // Same as getNextObjectiveItem, but returns -1 instead of failing when no position is
        // recorded.
        if (mCurrentPosition.size() > 0 && mCurrentPosition.containsKey(objectiveId) && mCurrentPosition.get(objectiveId) >= 0 && (mCurrentPosition.get(objectiveId) + 1) < getTotalCount(objectiveId)) {
            return objectivesArray.get(objectiveId).get(mCurrentPosition.get(objectiveId) + 1).getId(); // get the next objective item
        } else {
            return -1;
        }
    }

    // Get the previous objective item without decreasing the challenge
    public static int getPrevObjectiveItemWithoutIncreasingPosition(int objectiveId) {

        // Position 0 gives -1, because there is no earlier objective.
        if (mCurrentPosition.size() > 0 && mCurrentPosition.containsKey(objectiveId) && (mCurrentPosition.get(objectiveId) - 1) >= 0 && (mCurrentPosition.get(objectiveId) - 1) < getTotalCount(objectiveId)) {
            return objectivesArray.get(objectiveId).get(mCurrentPosition.get(objectiveId) - 1).getId(); // get the previous objective item
        } else {
            return -1;
        }
    }

    /**
     * Icons come from the challenge item's extra properties when non-blank, otherwise from bundled
     * drawables. A status other than PASSED, FAILED or LOCKED (any case) shows as unlocked.
     */
    public static Drawable getObjectiveStatus(Context mContext, String objectiveStatus, int mObjectiveId, int itemPosition) {

        final Item mChallengeItem = ItemManager.getItemForId(mObjectiveId);

        if (objectiveStatus != null) {
            if (objectiveStatus.equalsIgnoreCase("PASSED")) {
                if (mChallengeItem.getItemExtraProperty("ObjectivePassedIconUrl") != null && !mChallengeItem.getItemExtraProperty("ObjectivePassedIconUrl").trim().equalsIgnoreCase("")) {
                    return ImageFinder.getDrawable(mChallengeItem.getItemExtraProperty("ObjectivePassedIconUrl"));
                } else {
                    return mContext.getResources().getDrawable(R.drawable.challenge_objective_passed);
                }
            } else if (objectiveStatus.equalsIgnoreCase("FAILED")) {

                if (mChallengeItem.getItemExtraProperty("ObjectiveFailedIconUrl") != null && !mChallengeItem.getItemExtraProperty("ObjectiveFailedIconUrl").trim().equalsIgnoreCase("")) {
                    return ImageFinder.getDrawable(mChallengeItem.getItemExtraProperty("ObjectiveFailedIconUrl"));
                } else {
                    return mContext.getResources().getDrawable(R.drawable.challenge_objective_failed);
                }

            } else if (objectiveStatus.equalsIgnoreCase("LOCKED")) {
                if (mChallengeItem.getItemExtraProperty("ObjectiveLockedIconUrl") != null && !mChallengeItem.getItemExtraProperty("ObjectiveLockedIconUrl").trim().equalsIgnoreCase("")) {
                    return ImageFinder.getDrawable(mChallengeItem.getItemExtraProperty("ObjectiveLockedIconUrl"));
                } else {
                    return mContext.getResources().getDrawable(R.drawable.challenge_detail_locked);
                }
            } else {
                if (mChallengeItem.getItemExtraProperty("ObjectiveUnlockedIconUrl") != null && !mChallengeItem.getItemExtraProperty("ObjectiveUnlockedIconUrl").trim().equalsIgnoreCase("")) {
                    return ImageFinder.getDrawable(mChallengeItem.getItemExtraProperty("ObjectiveUnlockedIconUrl"));
                } else {
                    return mContext.getResources().getDrawable(R.drawable.challenge_detail_unlocked);
                }
            }
        } else {
            // With no status yet and ordering required, only the first objective shows unlocked.
            if (NavigationManagerImpl.ObjectiveCompletionOrderingRequired) { //Check objectives should be sequential or not
                if (itemPosition == 0) { // first objective unlocked
                    if (mChallengeItem.getItemExtraProperty("ObjectiveUnlockedIconUrl") != null && !mChallengeItem.getItemExtraProperty("ObjectiveUnlockedIconUrl").trim().equalsIgnoreCase("")) {
                        return ImageFinder.getDrawable(mChallengeItem.getItemExtraProperty("ObjectiveUnlockedIconUrl"));
                    } else {
                        return mContext.getResources().getDrawable(R.drawable.challenge_detail_unlocked);
                    }
                } else { // subsequent objectives locked
                    if (mChallengeItem.getItemExtraProperty("ObjectiveLockedIconUrl") != null && !mChallengeItem.getItemExtraProperty("ObjectiveLockedIconUrl").trim().equalsIgnoreCase("")) {
                        return ImageFinder.getDrawable(mChallengeItem.getItemExtraProperty("ObjectiveLockedIconUrl"));
                    } else {
                        return mContext.getResources().getDrawable(R.drawable.challenge_detail_locked);
                    }
                }
            } else { // all unlocked

                if (mChallengeItem.getItemExtraProperty("ObjectiveUnlockedIconUrl") != null && !mChallengeItem.getItemExtraProperty("ObjectiveUnlockedIconUrl").trim().equalsIgnoreCase("")) {
                    return ImageFinder.getDrawable(mChallengeItem.getItemExtraProperty("ObjectiveUnlockedIconUrl"));
                } else {
                    return mContext.getResources().getDrawable(R.drawable.challenge_detail_unlocked);
                }
            }
        }
    }

    /**
     * Returns "PASSED", "FAILED" or null. Null means no provider is enabled (the settings dialog
     * is then shown), no RequiredLocationItemId is set, no location exists for it, or an unlock
     * radius is set and the tracker has no fix.
     */
    public static String checkGPSTracker(Context mContext, Item mChallengeItem, String TAG) {

        final ChallengeObjectiveGPSTracker gpsTracker = new ChallengeObjectiveGPSTracker(mContext);

        // check if GPS enabled
        if (gpsTracker.canGetLocation()) {

            // Get the item id of the objective LocationItem
            final String mLocationItemId = mChallengeItem.getItemExtraProperty("RequiredLocationItemId");

            if (mLocationItemId != null && !mChallengeItem.getItemExtraProperty("RequiredLocationItemId").trim().equalsIgnoreCase("")) {
                // Throws NumberFormatException if the property is not an integer.
                final AmpLocation mLocation = LocationInfoManager.getLocationForItem(Integer.parseInt(mLocationItemId));

                if (mLocation != null) {

                    final Location currentLocation = new Location("point A");
                    currentLocation.setLatitude(mLocation.getLatitude());
                    currentLocation.setLongitude(mLocation.getLongitude());

                    final Location presentLocation = new Location("Our Location");
                    // Taken from the tracker's fields, so still 0.0/0.0 if no fix was read.
                    presentLocation.setLatitude(gpsTracker.latitude);
                    presentLocation.setLongitude(gpsTracker.longitude);

                    float distanceInMeters = currentLocation.distanceTo(presentLocation);

                    LOG.INSTANCE.i("distance in meters=" + distanceInMeters);
                    LOG.INSTANCE.i("distance in feet=" + metersToFeet(distanceInMeters));
                    LOG.INSTANCE.i("LocationUnlockRadius=" + mChallengeItem.getItemExtraProperty("LocationUnlockRadius"));
                    // Without an unlock radius the objective passes at any distance.
                    if (mChallengeItem.getItemExtraProperty("LocationUnlockRadius") != null && !mChallengeItem.getItemExtraProperty("LocationUnlockRadius").trim().equalsIgnoreCase("")) {
                        if (gpsTracker.latitude == 0 && gpsTracker.longitude == 0) {
                            return null;
                        }
                        // The radius is read as feet. For example, 30 m is 98.4 ft, which passes a
                        // radius of 100.
                        if (metersToFeet(distanceInMeters) <= Double.parseDouble(mChallengeItem.getItemExtraProperty("LocationUnlockRadius"))) {
                            return "PASSED";
                        } else {
                            return "FAILED";
                        }
                    } else {
                        return "PASSED";
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gpsTracker.showSettingsAlert();
            return null;
        }
    }

    /**
     * 3.2808 feet per metre, so 10 m gives 32.808 ft.
     */
    private static double metersToFeet(double meters) {
        return (meters * 3.2808);
    }
}
