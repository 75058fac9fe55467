// Stand-in for the games_services Flutter plugin (com.abedalkareem.games_services.util.PluginError): a plain class with only the members this project's code calls.
package com.abedalkareem.games_services.util;

public enum PluginError {
  FailedToAuthenticate, FailedToSendAchievement, FailedToShowAchievements, FailedToLoadAchievements, FailedToGetPlayerProfileImage, FailedToIncrementAchievements, FailedToGetAuthCode;
}
