/*
 * Supplies an InvitePrompter with its AchievementRepository and ReferralBoostRepository after the
 * object already exists. Both providers are stored at construction and only read when
 * injectMembers runs, which assigns the achievement repository before the referral boost
 * repository. The static setters are public, so a caller holding ready-made repositories can
 * assign either field alone.
 */
package com.brinetia.brinetia.model.singleton.bonus;

import com.brinetia.brinetia.api.repository.achievement.AchievementRepository;
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InvitePrompter_MembersInjector implements MembersInjector<InvitePrompter> {
  /**
   * Held as a provider rather than a value, so the repository is not requested until injection
   * happens.
   */
  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<ReferralBoostRepository> referralBoostRepositoryProvider;

  public InvitePrompter_MembersInjector(
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<ReferralBoostRepository> referralBoostRepositoryProvider) {
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.referralBoostRepositoryProvider = referralBoostRepositoryProvider;
  }

  public static MembersInjector<InvitePrompter> create(
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<ReferralBoostRepository> referralBoostRepositoryProvider) {
    return new InvitePrompter_MembersInjector(achievementRepositoryProvider, referralBoostRepositoryProvider);
  }

  @Override
  public void injectMembers(InvitePrompter instance) {
    // Each provider's get() is called once per injectMembers call, and its result is written
    // straight into the instance.
    injectAchievementRepository(instance, achievementRepositoryProvider.get());
    injectReferralBoostRepository(instance, referralBoostRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.model.singleton.bonus.InvitePrompter.achievementRepository")
  public static void injectAchievementRepository(InvitePrompter instance,
      AchievementRepository achievementRepository) {
    // The field must be non-private for this direct assignment. A repeated call replaces the
    // earlier repository.
    instance.achievementRepository = achievementRepository;
  }

  @InjectedFieldSignature("com.brinetia.brinetia.model.singleton.bonus.InvitePrompter.referralBoostRepository")
  public static void injectReferralBoostRepository(InvitePrompter instance,
      ReferralBoostRepository referralBoostRepository) {
    instance.referralBoostRepository = referralBoostRepository;
  }
}
