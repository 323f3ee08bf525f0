// Stand-in for Minecraft's GameTestHelper.
package net.minecraft.gametest.framework;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GameTestHelper {
  /**
   * All relative positions offset from this fixed origin here, not from a placed test structure.
   */
  private static final BlockPos ORIGIN = new BlockPos(100, 64, -200);
  private final ServerLevel level = new ServerLevel();
  private final List<Runnable> checks = new ArrayList<>();
  private final Map<Long, List<Runnable>> delayed = new HashMap<>();
  private long tick;
  private boolean succeeded;
  private String lastFailure;
  public ServerLevel getLevel() { return level; }
  public BlockPos absolutePos(BlockPos relative) { return relative.offset(ORIGIN); }
  public void setBlock(BlockPos relative, Block block) { level.setBlockAndUpdate(absolutePos(relative), block.defaultBlockState()); }
  public BlockEntity getBlockEntity(BlockPos relative) { return level.getBlockEntity(absolutePos(relative)); }
  public Player makeMockPlayer(GameType gameType) { return new Player(level, gameType == GameType.CREATIVE); }
  public long getTick() { return tick; }
  public void assertTrue(boolean condition, String message) { if (!condition) fail(message); }
  public void fail(String message) { throw new GameTestAssertException(message); }
  public void succeed() { succeeded = true; }
  public void succeedWhen(Runnable check) { checks.add(check); }
  public void runAfterDelay(long ticks, Runnable task) {
    delayed.computeIfAbsent(tick + ticks, t -> new ArrayList<>()).add(task);
  }
  /**
   * Advances only when called; it runs tasks due this tick, then every succeedWhen check, and
   * never fails on timeout as Minecraft's runner does.
   */
  public void tick() {
    tick++;
    for (Runnable task : delayed.getOrDefault(tick, List.of())) task.run();
    for (Runnable check : checks) {
      try {
        check.run();
        succeed();
      } catch (GameTestAssertException e) {
        lastFailure = e.getMessage();
      }
    }
  }
  public boolean hasSucceeded() { return succeeded; }
  public String getLastFailure() { return lastFailure; }
}
