/*
 * Lets a leaderboard row ask its host to open a user's profile by id.
 */
package cn.velvivik.velvivik.leaderboard;

interface LeaderBoardByTypeContract {

    interface View {

        void showProfileFragment(String userId);
    }
}
